package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * The splash before the terms are agreed (SplashContent mode 0): the terms pages of AgreeContent,
 * whose Disagree runs onDisagree (SplashActionLambda 1 finishes the splash) and whose Agree runs
 * onAgree (ActionLambda 0 saves the consent, flips the agreed state and starts initialisation).
 */
@Composable
internal fun SplashAgreeContent(onDisagree: () -> Any?, onAgree: () -> Any?) {
    AgreeContent(onAgree = { onAgree() }, onDisagree = { onDisagree() })
}

/** The splash once the terms are agreed: slogan and the initialisation progress with its status. */
class SplashProgressContent(private val progress: State<Float>, private val status: State<String?>) {
    @Composable
    operator fun invoke() {
        SplashSloganContent(progress, status)
    }
}
