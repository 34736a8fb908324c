/*
 * Waits the given delay plus 50 ms, then sets state to -1.
 */
package app.view.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetAfterDelay(
    delayMillis: Long,
    state: MutableState<Int>
) {
    delay(delayMillis + 50);
    state.value = -1;
}
