package app.ui.compose

import androidx.compose.runtime.MutableState

/** StateSetterAction on a Boolean state, as most callers hold it (the action only stores Booleans there). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun StateSetterAction(index: Int, state: MutableState<Boolean>): StateSetterAction =
    StateSetterAction(index, state as MutableState<Any?>)
