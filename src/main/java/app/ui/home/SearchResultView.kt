package app.ui.home

import androidx.compose.runtime.State

/**
 * Readers of the Boolean flags kept by the search-result screen in Compose states (the delegate
 * getters that screen's callers reach under this name).
 */
object SearchResultView {
    /** Whether the flag held by [state] (full-screen image, handwriting input, ...) is on. */
    @JvmStatic
    fun readOpenState(state: State<*>): Boolean = state.value as Boolean

    /** Whether the popup whose visibility [state] holds is shown. */
    @JvmStatic
    fun readVisibleState(state: State<*>): Boolean = state.value as Boolean

    /** Same reading as [readOpenState], for toggle callers. */
    @JvmStatic
    fun isToggled(state: State<*>): Boolean = state.value as Boolean
}
