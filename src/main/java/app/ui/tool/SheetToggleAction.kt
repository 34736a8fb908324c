package app.ui.tool

import androidx.compose.runtime.MutableState

/**
 * Lambda that runs an action and updates a boolean state.
 * Mode 0: calls the action, then sets the state to false
 * Mode 1: toggles the state, then calls the action
 */
internal class SheetToggleAction(
    private val mode: Int,
    private val state: MutableState<Boolean>,
    private val action: () -> Unit,
) : () -> Unit {
    /**
     * Argument order picks the mode: state first gives mode 1, action first gives mode 0.
     */
    constructor(state: MutableState<Boolean>, action: () -> Unit) : this(1, state, action)
    constructor(action: () -> Unit, state: MutableState<Boolean>) : this(0, state, action)

    override fun invoke() {
        when (mode) {
            // The action runs before the flag is cleared, so it still reads the state's previous
            // value.
            0 -> { action(); state.value = false }
            else -> { state.value = !state.value; action() }
        }
    }
}
