/*
 * Suspends for delayMillis, then writes false into the given boolean state from within an IO
 * dispatcher context.
 */
package app.view.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DelayedLaunchContinuation(delayMillis: Long, state: MutableState<Boolean>) {
    delay(delayMillis)
    withContext(Dispatchers.IO) {
        state.value = false
    }
}
