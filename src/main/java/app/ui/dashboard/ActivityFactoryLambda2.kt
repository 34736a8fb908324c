package app.ui.dashboard

import androidx.activity.ComponentActivity

// Supplies the activity's default ViewModel provider factory.
class ActivityFactoryLambda2(
    private val activity: ComponentActivity,
) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it to ViewModelProvider.Factory.
     */
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
