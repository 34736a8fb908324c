package com.galterel.shufa.ui.tool

import app.calligraphy.HistoryRepository
import app.calligraphy.KangxiCharacter
import app.calligraphy.KangxiLookup
import app.resource.ChineseNumerals
import app.resource.ChineseVariants
import com.galterel.shufa.data.HistorySource

/** One character's Kangxi dictionary entry, as the result pages show it. */
typealias DictCharPage = KangxiCharacter

/** The Kangxi dictionary (kxzd.db) as a lookup source for [DictRepository]. */
object KangxiDictSpec

/** Dictionary lookups run off the main thread by the dictionary view models. */
object DictRepository {
    /**
     * Looks up every Hanzi of [text] together with its variants in kxzd.db, keyed by character in
     * lookup order (characters without an entry are left out), and records the typed text in the
     * Kangxi history.
     */
    fun lookup(spec: KangxiDictSpec, text: String): HashMap<Char, DictCharPage?> {
        val chars = mutableListOf<Char>()
        for (ch in text) {
            if (!ChineseNumerals.isChineseChar(ch)) continue
            for (alt in ChineseVariants.getVariants(ch)) {
                if (!chars.contains(alt)) chars.add(alt)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val found = KangxiLookup.findByCharacters(chars) as java.util.LinkedHashMap<Char, DictCharPage?>
        HistoryRepository.add(HistorySource.Kangxi, text, null)
        return found
    }
}
