/*
 * Base view model for hanzi result lists. A tapped row goes through selectItem, which picks a
 * handler by the item's type. Each handler stores the selection in selectedItem, sets the query
 * display and turns isSearching on. For a jianhuazi glyph, a fresh KangxiViewModel is filled with
 * dictionary pages for its characters and becomes the selection. dismiss only closes the search
 * bar.
 */
package com.galterel.shufa.ui.tool

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.sp
import lanrotia.nonEmptyOrNull
import app.calligraphy.FontSet
import app.calligraphy.KangxiLookup
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.model.BaseViewModel
import app.resource.annotatedStringFromHtml

open class BaseHanziViewModel : BaseViewModel() {
    val loading = mutableStateOf(false)
    /**
     * Unit means nothing is selected; the show methods put a SimplifiedChineseItem or a
     * KangxiViewModel here.
     */
    val selectedItem = mutableStateOf<Any>(Unit)
    @JvmField val resultState = mutableStateOf<Map<String, Any?>>(emptyMap())
    override fun getHistorySource(): HistorySource = HistorySource.Unknown

    fun showSimplified(item: SimplifiedChineseItem) {
        selectedItem.value = item
        query.value = annotatedStringFromHtml(baseSize = 16.sp, html = item.toString())
        isSearching.value = true
    }

    fun showJianhuaZi(zi: JianhuaZi) {
        val vm = KangxiViewModel()
        @Suppress("UNCHECKED_CAST")
        vm.results.value = KangxiLookup.findByCharacters(zi.zis) as HashMap<Char, DictCharPage?>
        vm.pageIndex.intValue = 0
        selectedItem.value = vm
        query.value = zi.toImageImageText()
        // A null or empty note sets selectedEntry to null.
        selectedEntry.value = zi.note?.nonEmptyOrNull()?.let { JianhuaZi.textToSpannable(it, FontSet.Jinahuazi, -1, -1) }
        isSearching.value = true
    }

    /** A tapped result row (HanziResultItemContent): a table entry or a jianhuazi glyph opens its detail. */
    fun selectItem(item: Any) {
        // Items of any other type are ignored and leave the state unchanged.
        when (item) {
            is SimplifiedChineseItem -> showSimplified(item)
            is JianhuaZi -> showJianhuaZi(item)
        }
    }

    open fun dismiss() {
        isSearchActive.value = false
    }
}
