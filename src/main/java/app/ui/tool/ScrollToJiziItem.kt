/*
 * Jumps a lazy list, without animation, to the index that an item-state snapshot read through
 * JiziActivity reports for zi.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import com.galterel.shufa.ui.tool.JiziActivity

// 跳转到指定字所在的列表项
suspend fun scrollToJiziItem(zi: Int, listState: LazyListState, uiState: State<JiziItemState>) {
    val immutableState = JiziActivity.readItemState(uiState)

    val targetIndex = immutableState.itemIndexOf(zi)
    listState.scrollToItem(targetIndex)
}
