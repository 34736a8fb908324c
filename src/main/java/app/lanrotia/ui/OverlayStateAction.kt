package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import app.ui.compose.StateSetterAction

/**
 * A click that writes a flag of the works page's top bar, by StateSetterAction's kinds: 12 flips
 * the search panel, 13 and 21 open a menu, 14 and 22 close it.
 */
class OverlayStateAction(kind: Int, state: MutableState<Boolean>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val action = StateSetterAction(kind, state as MutableState<Any?>)

    override fun invoke() = action()
}
