/*
 * Runs one of two actions for the web activity, chosen by the self value fixed at construction.
 */
package app.ui.compose

import com.galterel.shufa.databinding.ActivityWebBinding
import com.galterel.shufa.ui.article.WebActivity

class WebActivityAction(private val activity: WebActivity, private val self: Int) : () -> Any? {
    /**
     * With 0 it inflates and returns the layout binding; with any other value it triggers back
     * navigation.
     */
    override fun invoke(): Any? = when (self) {
        0 -> ActivityWebBinding.inflate(activity.layoutInflater)
        else -> activity.onBackPressedDispatcher.onBackPressed()
    }
}
