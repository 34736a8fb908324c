package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.calligraphy.Calligrapher
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * [SearchResultList] built from untyped states and the list width as a Dp (LanrotiaListContent2
 * holds its states as MutableState<Any?>); each state must hold the type the list reads.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun SearchResultList(
    viewModel: LanrotiaViewModel,
    minFontSize: Dp,
    historyHeaderVisible: MutableState<Any?>,
    historyHeight: Float,
    highlightedCache: MutableState<Any?>,
    newFileFlag: MutableState<Any?>,
    itemSize: Float,
    lastSearchText: MutableState<Any?>,
    quickSearchText: MutableState<Any?>,
    context: Calligrapher,
    lanrotiaSectionMap: MutableState<Any?>,
) = SearchResultList(
    viewModel, minFontSize.value,
    historyHeaderVisible as MutableState<Boolean>, historyHeight,
    highlightedCache as MutableState<Map<String, Any?>>,
    newFileFlag as MutableState<Int>, itemSize,
    lastSearchText as MutableState<String>, quickSearchText as MutableState<String>,
    context, lanrotiaSectionMap as MutableState<Map<String, List<String>>>,
)
