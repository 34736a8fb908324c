package app.ui

import com.galterel.shufa.MainActivity
import app.view.compose.AutoRotateListener

/**
 * Provides the activity itself (index 0) or a new AutoRotateListener for it.
 */
class ActivityProvider(
    private val activity: MainActivity,
    private val index: Int
) : () -> Any {
    /**
     * @return The activity or a new AutoRotateListener, depending on the index
     */
    override fun invoke(): Any = when (index) {
        // Index 0 always returns the same activity; any other index builds a new listener on every
        // call.
        0 -> activity
        else -> AutoRotateListener(activity, MainNavigationHandler(activity, 5))
    }
}
