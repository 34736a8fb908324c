/*
 * Wraps a ComponentActivity as a no-argument function that reads the activity's default
 * ViewModelProvider.Factory on each call.
 */
package app.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryGetter(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() : ViewModelProvider.Factory   {
        return activity.defaultViewModelProviderFactory
    }

}
