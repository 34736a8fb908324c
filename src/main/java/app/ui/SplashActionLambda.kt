package app.ui

import com.galterel.shufa.SplashActivity
import com.galterel.shufa.databinding.ActivitySplashBinding

/**
 * Action 0 inflates the splash binding; any other action finishes the activity.
 */
internal class SplashActionLambda(
    private val activity: SplashActivity,
    private val action: Int
) : () -> Any {

    /**
     * Returns the new binding for action 0, or Unit after finishing the activity, hence the Any
     * return type.
     */
    override fun invoke(): Any {
        return when (action) {
            0 -> ActivitySplashBinding.inflate(activity.layoutInflater)
            else -> {
                activity.finish()
                Unit
            }
        }
    }
}
