package app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import app.locale.CoroutineBuilders
import kotlinx.coroutines.delay

suspend fun ScrollToTopEffect(listState: LazyListState) {
    listState.scrollToItem(0)
    CoroutineBuilders.withContext(l4.l0_2.c) {
        delay(1L)
    }
    // Jump to item 0 again after the brief pause, so the list still ends at the top.
    listState.scrollToItem(0)
}
