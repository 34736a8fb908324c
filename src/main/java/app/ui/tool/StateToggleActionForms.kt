package app.ui.tool

import androidx.compose.runtime.MutableState

/** StateToggleAction on a Boolean state, as most callers hold it (the action only stores Booleans there). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun StateToggleAction(actionType: Int, state: MutableState<Boolean>): StateToggleAction =
    StateToggleAction(actionType, state as MutableState<Any?>)
