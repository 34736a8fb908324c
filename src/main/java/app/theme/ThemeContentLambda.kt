package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color

/**
 * Applies [MaterialTheme] with the given color scheme and the app's shapes and typography,
 * then shows the themed content.
 */
@Composable
internal fun ThemeContentLambda(
    colorScheme: ColorScheme,
    background: @Composable () -> Color,
    content: @Composable () -> Unit,
    trace: @Composable () -> Color?,
) {
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = AppShapes,
        typography = AppTypography
    ) {
        // Placed inside MaterialTheme so that MaterialTheme.colorScheme, shapes and typography
        // read within this block resolve to the values set above.
        SideEffect { AppColors.applyScheme(colorScheme) }
        ThemedSurfaceBlock(
            colorProvider = trace,
            containerColorProvider = background,
            colorScheme = colorScheme,
            content = content
        )()
    }
}
