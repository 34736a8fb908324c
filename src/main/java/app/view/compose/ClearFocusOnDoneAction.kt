/*
 * Keyboard action that clears focus, with force, only when the predicate accepts the text captured
 * at construction rather than any later text.
 */
package app.view.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

private class ClearFocusOnDoneAction(
    private val predicate: (String) -> Boolean,
    private val text: String,
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (predicate(text)) focusManager.clearFocus(true)
    }
}
