/*
 * Focus callback that copies the focus flag into shared state and sets the padding to the focused
 * value, or zero when unfocused.
 */
package app.view.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class FocusPaddingListener(
    private val focusState: MutableState<Boolean>,
    private val focusedPadding: Dp,
    private val paddingState: MutableState<Dp>
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        focusState.value = state.isFocused
        // Reads the flag set just above, so both states always agree.
        paddingState.value = if (focusState.value) focusedPadding else 0.dp
    }
}
