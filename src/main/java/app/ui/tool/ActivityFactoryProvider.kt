/*
 * Private function object that returns the given activity's default ViewModelProvider.Factory each
 * time it is invoked.
 */
package app.ui.tool

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
