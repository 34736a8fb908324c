/*
 * Instantly scrolls the list to the item before indexState's index.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

import kotlin.math.max

class ScrollToCurrentItem(
    private val listState: LazyListState,
    private val indexState: MutableIntState
) {
    suspend operator fun invoke() {
        // Index 5 targets item 4, and index 0 clamps to 0.
        val target = max(indexState.intValue - 1, 0)
        listState.scrollToItem(target)
    }
}
