package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Jumps the list instantly to its first item's top, without animating.
 */
internal class ScrollToTopCoroutine(private val listState: LazyListState) {
    suspend fun run() {
        listState.scrollToItem(0, 0)
    }
}
