/*
 * Waits briefly through CoroutineTimers, marks the model's search as active, and then requests
 * focus, so it must run inside a coroutine.
 */
package app.ui.tool

import androidx.compose.ui.focus.FocusRequester
import app.locale.CoroutineTimers
import com.galterel.shufa.ui.tool.BaseHanziViewModel

suspend fun focusRequestCoroutine(
    model: BaseHanziViewModel,
    focusRequester: FocusRequester
) {
    CoroutineTimers.delay(100)
    model.isSearchActive.value = true
    focusRequester.requestFocus()
}
