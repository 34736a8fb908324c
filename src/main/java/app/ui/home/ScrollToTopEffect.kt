/*
 * Jumps the list to index 0, suspends briefly on the IO dispatcher, then jumps to index 0 again.
 */
package app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

suspend fun ScrollToTopEffect(listState: LazyListState) {
    listState.scrollToItem(0)
    kotlinx.coroutines.withContext(Dispatchers.IO) {
        delay(1L)
    }
    listState.scrollToItem(0)
}
