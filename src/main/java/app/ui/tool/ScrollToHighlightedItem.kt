/*
 * Scrolls a lazy list to the slot for a one-based item number, first remapping it through zisMap
 * when there are two tabs.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyListState

import com.galterel.shufa.ui.tool.JhzViewModel

suspend fun scrollToHighlightedItem(listState: LazyListState, viewModel: JhzViewModel, targetIndex : Int) {
    var targetIndex = targetIndex

    if (viewModel.tabCount.intValue == 2) {
        val liheIndex = viewModel.zisMap.value[targetIndex]
        if (liheIndex != null) {
            targetIndex = liheIndex
        }
    }

    // For example, 3 becomes 2 and then slot 5, while 0 becomes -1 and is clamped to slot 0.
    targetIndex--  // 恢复到从零开始的索引
    val safeIndex = maxOf(targetIndex * 2 + 1, 0)
    listState.scrollToItem(safeIndex)
}
