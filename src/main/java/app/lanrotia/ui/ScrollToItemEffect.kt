/*
 * Keeps a LazyList in step with a requested index, then runs the shared item-click handling for
 * the current index.
 */
package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.lanrotia.SingleActivity
import app.lanrotia.data.ImageFilter
import app.lanrotia.ui.BottomBarContent.Companion.handleItemClick
import com.galterel.shufa.data.LanrotiaSingle

// 目标索引变化时先滚动到该项，再处理点击
suspend fun ScrollToItemEffect( listState: LazyListState, navigateToItem: MutableIntState, currentIdx: MutableIntState,  images: List<LanrotiaSingle>, activity: SingleActivity, showJiziDialog: MutableState<ImageFilter> ) {
    // When the target already equals currentIdx, no scroll happens, but handleItemClick still
    // runs.
    if (navigateToItem.intValue != currentIdx.intValue) {
        currentIdx.intValue = navigateToItem.intValue
        // currentIdx is written before the suspending scroll, so it already holds the target while
        // the scroll is in progress.
        listState.scrollToItem(navigateToItem.intValue)
    }

    handleItemClick(images, activity, currentIdx, showJiziDialog)
}
