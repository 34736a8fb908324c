/*
 * Animates the list so the selected index lands two slots below the top, and does nothing if the
 * index equals prevIndex. It sets scrolling first and records the index after scrolling.
 */
package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun ScrollToSelectedItem(
    listState: LazyListState,
    prevIndex: MutableIntState,
    selectedIndex: MutableIntState,
    scrolling: MutableState<Boolean>,
) {
    if (prevIndex.intValue != selectedIndex.intValue) {
        scrolling.value = true
        // For example, index 1 scrolls to 0 because of max, and index 7 scrolls to 5.
        listState.animateScrollToItem(kotlin.math.max(0, selectedIndex.intValue - 2))
        prevIndex.intValue = selectedIndex.intValue
    }
}
