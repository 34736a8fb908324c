/*
 * Finds variant characters for each Hanzi in the search text. reset logs the search and keeps each
 * character's variants that pass isNot against the shared typeface for both reference characters.
 * It publishes the resulting map in matchResults and shows a script-dependent message when nothing
 * is left.
 */
package com.galterel.shufa.ui.tool

import android.graphics.Typeface

import androidx.compose.runtime.mutableStateOf

import com.galterel.shufa.data.HistorySource

import app.resource.ChineseVariants

import app.calligraphy.HistoryRepository
import app.ui.dashboard.ShufaDataSupplier

import app.locale.LocaleText.pick as chooseScript
import textutil.isNot

class RecognizeViewModel: BaseDictViewModel() {
    val matchResults = mutableStateOf<Map<Char, List<Char>>>(emptyMap())

    override fun getHistorySource(): HistorySource = HistorySource.Recognize

    override fun reset() {
        val list = extractHanzi(searchText.value)
        // With no Hanzi, nothing is logged and matchResults keeps its previous value.
        if (list.isEmpty()) return
        val value = searchText.value
        HistoryRepository.shared.saveLog(HistorySource.Recognize, value, null)

        // LinkedHashMap keeps the characters in search order, and a repeated character overwrites
        // its own entry.
        val map = LinkedHashMap<Char, List<Char>>()
        list.forEach { ch ->
            // Keep only variants that pass the glyph check against both reference characters
            val others = ChineseVariants.getVariants(ch).filter { variant ->
                val font = typeface.value
                variant.isNot(font, "\u3dff") && variant.isNot(font, "\u4e41")
            }
            // Characters with no surviving variants are left out, so an empty map means nothing
            // matched.
            if (others.isNotEmpty()) {
                map[ch] = others
            }
        }
        matchResults.value = map
        if (map.isEmpty()) {
            val tSimplified1 = "\u672a\u627e\u5230\u5339\u914d\u7ed3\u679c\uff01"
            val tTraditional1 = "\u672a\u627e\u5230\u5339\u914d\u7d50\u679c\uff01"
            val message = chooseScript(tSimplified1, tTraditional1)
            messageHost.show(message)
        }
    }

    companion object {
        /**
         * Lazy and in the companion, so the typeface is built once on first use and shared by
         * every instance.
         */
        val typeface = lazy { ShufaDataSupplier(25)() as Typeface }
    }
}
