package app.lanrotia.ui

import androidx.compose.runtime.State

/** The state's value as a Boolean; null reads as false. Throws if it holds a non-Boolean. */
fun State<*>.readBoolean(): Boolean = (value as Boolean?) ?: false

/** The value of a Boolean state (a plain read, so composition observes it). */
fun readBooleanState(state: State<Boolean>): Boolean = state.value

/** Stores [value] in the Boolean [state]. */
fun setFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}
