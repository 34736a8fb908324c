package dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Bar colours dashboard screens hand to AppTheme as containerColor (page and status bar) and surfaceColor (navigation bar). */
object DashboardColors {
    val recommendContainer: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
    val recommendSurface: @Composable () -> Color = { MaterialTheme.colorScheme.surface }
    val settingsSurface: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
}
