package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The splash screen's composables (SplashScreenUi.kt) in the object form its callers use: the
 * theme colour and ready callback SplashContent passes to AppTheme, and the explicit-composer form
 * the recompose lambdas (VipPackageComposeLambda kind 0, StateComposeLambda) call again.
 */
object SplashScreenUi {
    /** Top bar colour of the splash theme: transparent, the splash draws edge to edge. */
    val color: @Composable () -> Color? = { Color.Transparent }

    /** Nothing to do once the splash theme is shown. */
    val callback: () -> Unit = {}

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun AgreeContent(onAgree: () -> Unit, onDisagree: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { app.ui.AgreeContent(onAgree, onDisagree) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    fun RoundCornerProgressIndicator(
        progress: State<*>, height: Float, width: Float, color: Long, trackColor: Long, cornerRadius: Float,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            app.ui.RoundCornerProgressIndicator(
                progress as State<Float>, height.dp, width.dp,
                Color(color.toULong()), Color(trackColor.toULong()), cornerRadius.dp,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
