package app.lanrotia.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Reads [state] so the calling composable recomposes whenever it changes. */
@Composable
fun ObserveState(state: State<*>) {
    state.value
}
