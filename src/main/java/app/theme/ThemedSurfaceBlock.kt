/*
 * Draws themed content in a Surface padded clear of the status and navigation bars, and keeps
 * system bar styling in step. It locates the hosting window and gets a system UI controller for
 * it. It then hands the chosen colour, the controller, the colour scheme and the container colour
 * to a remembered ScriptCalligrapher, which runs as a launched effect. The Surface colour is
 * derived from the same colour provider.
 */
package app.theme

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.google.accompanist.systemuicontroller.rememberSystemUiController

class ThemedSurfaceBlock(
    private val colorProvider: @Composable () -> Color?,
    private val containerColorProvider: @Composable () -> Color,
    private val colorScheme: ColorScheme,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val view = LocalView.current
        // A dialog has its own window; otherwise walk the context chain up to the hosting Activity.
        val dialogWindow = view.parent as? DialogWindowProvider
        var window = dialogWindow?.window
        if (window == null) {
            var context = view.context
            while (true) {
                if (context is Activity) {
                    window = context.window
                    break
                }
                if (context is ContextWrapper) {
                    context = context.baseContext
                } else {
                    // The chain ended without an Activity, so the controller is made with a null
                    // window.
                    window = null
                    break
                }
            }
        }
        val systemUiController = rememberSystemUiController(window)
        val color = colorProvider()

        val containerColor = containerColorProvider()
        // A null colour falls back to the theme background, and one equal to
        // ColorSource.transparentBarColor() makes the Surface transparent; the raw colour, null
        // included, is what goes to ScriptCalligrapher.
        val color2 = if (color == ColorSource.transparentBarColor()) {
            Color.Transparent
        } else {
            color ?: MaterialTheme.colorScheme.background
        }
        // Rebuilt only when any of the four keys changes, so recompositions with the same colours
        // reuse one instance and don't restart the effect.
        val themeWeakReference = remember(
            color,
            systemUiController,
            colorScheme,
            containerColor
        ) {
            ScriptCalligrapher(
                color,
                systemUiController,
                colorScheme,
                containerColor
            )
        }

        // Keyed on the effect itself, so new bar colours restart it and the bars follow.
        LaunchedEffect(themeWeakReference, block = themeWeakReference)

        Surface(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding(),
            color = color2,
            content = { content() },
        )
    }
}
