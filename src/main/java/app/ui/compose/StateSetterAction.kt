/*
 * Callable that writes to a shared MutableState chosen by its index. Most listed indices set true,
 * while 11, 12, 23 and 24 flip the current value. Index 26 stores an empty string, and any
 * unlisted index stores false.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.lanrotia.ui.readBoolean

class StateSetterAction(val index: Int, val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> state.value = true
            2 -> state.value = true
            4 -> state.value = true
            6 -> state.value = true
            8 -> state.value = true
            // Requires the state to hold a Boolean, because the cast fails on any other value,
            // including null.
            11 -> state.value = state.value.let { it: Any? ->
                (it as kotlin.Boolean)
            }.not()
            12 -> state.value = state.readBoolean().not()
            13 -> state.value = true
            15 -> state.value = true
            21 -> state.value = true
            23 -> state.value = state.value.let { it: Any? ->
                (it as kotlin.Boolean)
            }.not()
            24 -> state.value = state.value.let { it: Any? ->
                (it as kotlin.Boolean)
            }.not()
            // After this the state holds a String, so a later flip through 11, 23 or 24 would fail
            // its cast.
            26 -> state.value = ""
            27 -> state.value = true
            else -> state.value = false
        }
    }
}
