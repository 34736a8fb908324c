package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color

/**
 * The two bar colours a screen asks of the theme: [topColor] fills the page and the status bar
 * (null means the scheme background), [bottomColor] is the navigation bar.
 */
class ThemeStyle(
    val topColor: @Composable () -> Color?,
    val bottomColor: @Composable () -> Color,
) {
    companion object {
        val Default = ThemeStyle(
            topColor = { ThemeTraceBlock.instance() },
            bottomColor = { ThemeBackgroundBlock.instance() },
        )
    }
}

/**
 * AppTheme for screens that name what they change. Screens use different names for the same two
 * colours:
 * - page and status-bar colour: [containerColor], [topBar], [color], or [style]/[themeColorGroups]
 * - navigation-bar colour: [surfaceColor], [overlay], [imageBg], or [style]/[themeColorGroups]
 *
 * [lightColors] and [darkColors] replace the app scheme for that mode, [tertiaryColor] replaces the
 * scheme's tertiary (the icon tint of top bars). [onReady] and [callback] run once, when the themed
 * content is first shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTheme(
    containerColor: (@Composable () -> Color?)? = null,
    surfaceColor: (@Composable () -> Color)? = null,
    topBar: (@Composable () -> Color?)? = null,
    overlay: (@Composable () -> Color)? = null,
    imageBg: (@Composable () -> Color)? = null,
    color: (@Composable () -> Color?)? = null,
    style: ThemeStyle? = null,
    themeColorGroups: ThemeStyle? = null,
    lightColors: ColorScheme? = null,
    darkColors: ColorScheme? = null,
    tertiaryColor: Color? = null,
    onReady: (() -> Unit)? = null,
    callback: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val barStyle = style ?: themeColorGroups ?: ThemeStyle.Default
    val top = containerColor ?: topBar ?: color ?: barStyle.topColor
    val bottom = surfaceColor ?: overlay ?: imageBg ?: barStyle.bottomColor
    val scheme = if (isSystemInDarkTheme()) darkColors ?: darkColorScheme else lightColors ?: lightColorScheme
    val colorScheme = if (tertiaryColor != null) scheme.copy(tertiary = tertiaryColor) else scheme
    val onShown = onReady ?: callback
    if (onShown != null) {
        LaunchedEffect(Unit) { onShown() }
    }
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        ThemeContentLambda(
            colorScheme = colorScheme,
            background = bottom,
            content = content,
            trace = top,
        )
    }
}

/** AppTheme with a top-bar colour and a bottom-bar colour. */
@Composable
fun GalterelTheme(
    topBar: (@Composable () -> Color?)? = null,
    bottomBar: (@Composable () -> Color)? = null,
    content: @Composable () -> Unit,
) {
    AppTheme(containerColor = topBar, surfaceColor = bottomBar, content = content)
}

/**
 * Click handler for bars laid over touch-sensitive content (the drawing canvas): the bar takes the
 * tap, so it does not reach what lies beneath.
 */
val barClickAction: () -> Unit = {}
