/*
 * Sets a Compose int state to a fixed value when invoked. The secondary constructor uses mode 3,
 * which only updates the state.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import app.calligraphy.AppSettings
import app.calligraphy.SortPreferences

class SetIntStateAction(private val value: Int, private val state: MutableIntState, private val mode: Int) : () -> Unit {
    constructor(state: MutableIntState, value: Int) : this(value, state, 3)
    /**
     * In mode 1 the state is written first, and then the value is stored under the
     * last-selected-page preference key.
     */
    override fun invoke(): Unit {
        // Mode 1 also persists the chosen value
        when (mode) { 1 -> { state.intValue = value; val c2 = SortPreferences.lastSelectedPageProp; AppSettings.putInt2(c2.key, value) }; else -> state.intValue = value }
    }
}
