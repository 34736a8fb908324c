package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.lanrotia.lambdas.OrderType

class ScrollToTopEffect(
    private val listState: LazyListState,
    private val lastTab: MutableState<OrderType>,
    private val currentTab: MutableState<OrderType>,
    private val scrollOffsetState: MutableState<Boolean>,
    private val lastAtTop: MutableState<Boolean>
) {
    // Jumps back to the first item when the tab or the flag changed, then remembers the current values
    suspend fun run() {
        // Compares against the values saved by the previous run; the first run compares against
        // the initial states.
        if(lastTab.value != currentTab.value || scrollOffsetState.value != lastAtTop.value){
            listState.scrollToItem(0)
        }
        // Saved even when no scroll happens, so the list only jumps on a new change.
        lastTab.value = currentTab.value
        lastAtTop.value = scrollOffsetState.value
    }
}
