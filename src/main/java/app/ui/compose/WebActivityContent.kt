/*
 * Chooses what a WebActivity shows from mode: 0 draws ArticleTopBar inside AppTheme, and any other
 * value shows LoadingGifView for the activity.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.locale.AppUtils.LoadingGifView
import app.theme.AppTheme
import com.galterel.shufa.ui.article.WebActivity

class WebActivityContent(
    private val activity: WebActivity,
    private val mode: Int,
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)

    @Composable
    override fun invoke() {
        when (mode) {
            0 -> {
                // Dark theme is read from the system on each composition, so the bar follows a
                // system theme change once recomposed.
                AppTheme(
                    darkTheme = androidx.compose.foundation.isSystemInDarkTheme(),
                    content = ArticleTopBar(activity),
                )
            }
            else -> {
                LoadingGifView(activity)
            }
        }
    }
}
