package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs onResume each time the composition's lifecycle owner reaches ON_RESUME (MainContent re-syncs
 * the selected tab and bar colours after returning to the main screen); the observer is removed when
 * the effect leaves the composition.
 */
@Composable
fun NavStateEffect(onResume: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    val currentOnResume by rememberUpdatedState(onResume)
    DisposableEffect(owner, LifecycleObserverEffect(owner) { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
    })
}
