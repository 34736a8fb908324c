/*
 * Serves as a DisposableEffect body. Invoking it registers an observer that forwards each
 * lifecycle event to eventHandler, and the returned dispose result unregisters that observer.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val eventHandler: (LifecycleOwner, Lifecycle.Event) -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { source, event -> eventHandler(source, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing this same observer instance detaches it when the effect leaves composition or
        // restarts.
        return disposableEffectScope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
