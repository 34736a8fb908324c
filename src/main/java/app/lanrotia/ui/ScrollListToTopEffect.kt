/*
 * Jumps a lazy list to its first item without animation; it must run inside a coroutine.
 */
package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * 滚动到列表顶部
 */
suspend fun ScrollListToTopEffect(listState: LazyListState) {
    listState.scrollToItem(0)
}
