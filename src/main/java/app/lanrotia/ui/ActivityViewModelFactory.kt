/*
 * Adapts a ComponentActivity into a no-argument function returning that activity's default
 * ViewModel factory.
 */
package app.lanrotia.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** ComponentActivity.defaultViewModelProviderFactory as a callable. */
class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
