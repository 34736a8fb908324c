/*
 * Scrolls to position 2·index−1 at offset 0, clamped at 0: index 3 goes to 5.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollListToItemCoroutine(listState: LazyListState, index: Int) {
    listState.scrollToItem(maxOf((index - 1) * 2 + 1, 0), 0)
}
