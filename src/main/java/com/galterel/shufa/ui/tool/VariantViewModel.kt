/*
 * Backs variant lookup for the Hanzi in the search text. reset starts loadVariantsCoroutine on the
 * Default dispatcher inside viewModelScope, so the work is cancelled when the view model is
 * cleared. Results are held in variantMap and variantCache, which are also exposed as variants and
 * expandedStates.
 */
package com.galterel.shufa.ui.tool

import android.annotation.SuppressLint

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.galterel.shufa.data.HistorySource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("MutableCollectionMutableState")
class VariantViewModel: BaseDictViewModel() {
    @JvmField val variantMap = mutableStateOf(HashMap<Char, List<app.calligraphy.WordItem>>())
    @JvmField val variantCache = mutableStateOf(HashMap<Char, androidx.compose.runtime.MutableState<Boolean>>())
    /** The variant rows per character and their expanded states, under the names the result list reads. */
    val variants get() = variantMap
    val expandedStates get() = variantCache

    override fun getHistorySource(): HistorySource = HistorySource.Variant

    /**
     * Runs the action at once on the caller's thread.
     */
    fun runAction(action: () -> Unit) = action()

    override fun reset() {
        val search = searchText.value
        val list = extractHanzi(search)
        // A search with no Hanzi starts no load and leaves the earlier results in place.
        if (list.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.Default) {
                loadVariantsCoroutine(this@VariantViewModel, search, list)
            }
        }
    }
}
