/*
 * A click handler that rewrites filterState according to mode and always sets visibleState to
 * false.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import widget.DictSearchKind

class ResetStateAction(
    private val filterState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 requires filterState to hold a DictSearchKind, which it swaps for its
                // otherwise value; the cast throws otherwise.
                filterState.value = (filterState.value as DictSearchKind).otherwise
                visibleState.value = false
            }
            2 -> {
                filterState.value = true
                visibleState.value = false
            }
            else -> {
                filterState.value = false
                visibleState.value = false
            }
        }
    }
}
