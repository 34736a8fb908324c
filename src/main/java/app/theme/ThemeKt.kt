@file:JvmName("ThemeKt")

package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.lightColorScheme as materialLightColorScheme
import androidx.compose.material3.darkColorScheme as materialDarkColorScheme
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Light Material3 ColorScheme.
 */
val lightColorScheme: ColorScheme =
    materialLightColorScheme(
        primary               = AppColors.lightPrimary,
        tertiary              = AppColors.lightTertiary,
        tertiaryContainer     = Color.Black.copy(alpha = 0.65f),
        onTertiaryContainer   = Color.Black.copy(alpha = 0.12f),
        background            = AppColors.lightBackground,
        surface               = Color.White,
        onSurface             = AppColors.lightOnSurface,
        surfaceVariant        = AppColors.neutralSurface,
        onSurfaceVariant      = AppColors.lightOnSurfaceVariant,
        error                 = Color.Red,
        surfaceContainer      = AppColors.lightSurfaceContainer,
    )

/**
 * Dark Material3 ColorScheme.
 */
val darkColorScheme: ColorScheme =
    materialDarkColorScheme(
        primary               = AppColors.darkPrimary,
        tertiary              = AppColors.darkTertiary,
        tertiaryContainer     = Color(0xFFA0A0A0),
        onTertiaryContainer   = AppColors.darkOnTertiaryContainer,
        background            = AppColors.darkBackground,
        surface               = Color(0xFF202020),
        onSurface             = AppColors.neutralSurface,
        surfaceVariant        = AppColors.darkSurfaceBase.copy(alpha = 0.65f),
        onSurfaceVariant      = AppColors.darkOnSurfaceVariant,
        error                 = AppColors.darkError,
        surfaceContainer      = AppColors.darkSurfaceBase.copy(alpha = 0.55f),
    )

/**
 * Root theme composable. Wraps the content in Material3 colors, typography and shapes,
 * with minimum interactive component size enforcement turned off.
 *
 * The slots return Any? so compiled-Compose Java callers can pass their composable lambdas.
 *
 * @param darkTheme  Whether to use the dark color scheme; follows the system by default.
 * @param trace      Page and status-bar color, a Color or null for the scheme background.
 * @param background Navigation-bar color, a Color.
 * @param content    The app content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    trace: (@Composable () -> Any?)? = null,
    background: (@Composable () -> Any?)? = null,
    content: @Composable () -> Any?,
) {
    // isDark tells schemes apart only by surface, so the light scheme's surface must stay
    // Color.White and the dark scheme's must differ from it.
    val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme
    val context = LocalContext.current

    // With enforcement off, Material components may render smaller than the minimum touch target
    // size instead of being padded out to it.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        ThemeContentLambda(
            colorScheme = colorScheme,
            background = { (background?.invoke() ?: ThemeBackgroundBlock.instance()) as Color },
            content = { content() },
            trace = { (trace?.invoke() ?: ThemeTraceBlock.instance()) as Color? },
        )
    }
}

/** Semantic color: image border. */
val ColorScheme.imageBorder: Color
    /**
     * Same color for light and dark schemes; the receiver's colors are not read.
     */
    @Composable
    get() = AppColors.imageBorderColor

/** Semantic color: strong border. */
val ColorScheme.strongBorder: Color
    /**
     * Also independent of the receiver's colors.
     */
    @Composable
    get() = AppColors.strongBorderColor

/** Whether this scheme is the dark-mode variant. */
val ColorScheme.isDark: Boolean
    get() = this.surface != Color.White

/** Semantic color: second brand accent. */
val ColorScheme.secondBrand: Color
    /**
     * A scheme counts as dark whenever its surface is not exactly Color.White; dark then gives
     * darkTertiary at 55% alpha.
     */
    @Composable
    get() = if (isDark) AppColors.darkTertiary.copy(alpha = 0.55f) else AppColors.lightTertiary

/** Semantic color: third brand accent. */
val ColorScheme.thirdBrand: Color
    /**
     * Light uses darkTertiary fully opaque; dark uses the same color at 75% alpha, so both modes
     * share one hue.
     */
    @Composable
    get() = if (isDark) AppColors.darkTertiary.copy(alpha = 0.75f) else AppColors.darkTertiary
