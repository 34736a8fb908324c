package app.ui.actions

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import widget.ComposableContent

// Members UiActionHandler reads under the names of the first build, on the classes as they are now.

/** The home filter (笔画 / 结构 / 部首 selections). */
val HomeViewModel.searchFilter: ComposableContent get() = filter

/** The home tab's message dialog. */
val HomeViewModel.dialogData get() = messageHost

/** A plain (non-Chinese) keyword search: the text is validated, then searched on IO. */
fun HomeViewModel.searchByKeyword(text: String): Boolean {
    if (!validateText(text)) return false
    searchText.value = text
    hasSearched.value = true
    viewModelScope.launch(Dispatchers.IO) { searchCharacters(text) }
    return true
}

fun ComposableContent.hasSelection(): Boolean = hasFilter()

/** Each category's selection list, keyed by category. */
val ComposableContent.selections get() = liveDataMap

/**
 * The selections as the history text of a filter search: "type:v1,v2" per non-empty category,
 * separated by spaces (read back through [searchLogPattern]).
 */
fun ComposableContent.buildQuery(): String =
    liveDataMap.entries.filter { !it.value.value.isNullOrEmpty() }
        .joinToString(" ") { it.key.getChinese() + ":" + it.value.value!!.joinToString(",") }

/** One "type:values" group of a filter-search history text. */
val searchLogPattern = Regex("""(\S+?):(\S*)""")

/** The work-list search; callback runs once the search is done, with no value. */
fun BaseLanrotiaViewModel.Companion.search(
    model: BaseLanrotiaViewModel,
    focusManager: FocusManager,
    text: String,
    callback: (Any?) -> Unit
): Boolean = submitSearch(model, focusManager, text) { callback(null) }

/** Size and gap of a jizi candidate cell. */
val JiziActivity.Companion.charSize get() = itemSize
val JiziActivity.Companion.charSpacing get() = itemSpacing
