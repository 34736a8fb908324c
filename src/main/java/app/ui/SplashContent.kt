package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.galterel.shufa.SplashActivity
import app.calligraphy.AppSettings
import app.view.compose.AppDialog as AgreeContent
import app.ui.SplashScreenUi
import app.ui.SplashActionLambda as SplashActivityAction
import app.ui.ActionLambda as AgreeStateAction
import app.theme.AppTheme

/**
 * Composable content for the splash screen.
 *
 * Also provides the Compose entry point for SplashActivity.
 *
 * @param activity The SplashActivity instance
 * @param mode Display mode (0 = splash content, otherwise the themed entry point hosting it)
 */
class SplashContent(
    private val activity: SplashActivity,
    private val mode: Int
) {
    /**
     * Renders the splash content (mode 0) or wraps it in the app theme (other modes).
     */
    @Composable
    operator fun invoke() {
        // Any mode other than 0 wraps the mode 0 content in the app theme, so this recurses
        // exactly one level.
        if (mode == 0) {
            // The agreement dialog is shown whether or not the terms are accepted.
            AgreeContent(SplashActivity.getInitViewModel(activity).dialogState)
            // Read from settings once, then kept across recompositions; AgreeStateAction gets this
            // state so it can flip it.
            val agreed = remember { mutableStateOf(AppSettings.isAgreePrivacyTerms()) }
            val initViewModel = activity.initViewModel
            // Progress shows 0.1f until the LiveData emits; the status is null until then.
            val peekProgress = initViewModel.value.progress.observeAsState(0.1f)
            val statusText = initViewModel.value.status.observeAsState()
            if (!agreed.value) {
                SplashAgreeContent(
                    SplashActivityAction(activity, 1),
                    AgreeStateAction(0, activity, agreed)
                )
            } else {
                Surface {
                    SplashProgressContent(peekProgress, statusText)()
                }
            }
        } else {
            AppTheme(
                color = SplashScreenUi.color,
                callback = SplashScreenUi.callback
            ) {
                SplashContent(activity, 0).invoke()
            }
        }
    }
}
