package app.lanrotia.ui

import androidx.compose.material3.ColorScheme
import app.theme.AppColors
import app.theme.darkColorScheme
import app.theme.lightColorScheme

/**
 * The colour schemes of the single page's drawing panel: the app's schemes, with the panel drawn
 * on the dark ground of the character strip (AppColors.charRowBackground) in both.
 */
val SingleLightColors: ColorScheme = lightColorScheme.copy(surfaceContainer = AppColors.charRowBackground)
val SingleDarkColors: ColorScheme = darkColorScheme.copy(surfaceContainer = AppColors.charRowBackground)
