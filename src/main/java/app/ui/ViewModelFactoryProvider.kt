package app.ui

import androidx.activity.ComponentActivity

/**
 * Provides the default ViewModel factory of an activity.
 */
class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> Any {
    /**
     * @return The activity's default ViewModelProvider.Factory
     */
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
