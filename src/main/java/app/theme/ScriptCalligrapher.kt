package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

/**
 * Effect that colours the system bars for a themed screen. The status bar takes [color], or the
 * scheme background when it is null; the navigation bar takes [containerColor]. Icons turn dark on
 * light bars and light on dark ones; on transparent bars they follow the scheme.
 */
class ScriptCalligrapher(
    private val color: Color?,
    private val systemUiController: SystemUiController,
    private val colorScheme: ColorScheme,
    private val containerColor: Color,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val statusColor = color ?: colorScheme.background
        systemUiController.setStatusBarColor(statusColor, darkIcons = hasDarkIcons(statusColor))
        systemUiController.setNavigationBarColor(containerColor, darkIcons = hasDarkIcons(containerColor))
    }

    private fun hasDarkIcons(barColor: Color): Boolean =
        if (barColor.alpha < 0.5f) !colorScheme.isDark else barColor.luminance() > 0.5f
}
