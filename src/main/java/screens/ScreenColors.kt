package screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Bar colours screens hand to AppTheme as containerColor (page and status bar) and surfaceColor (navigation bar). */
object ScreenColors {
    val browseHistoryContainer: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
    val browseHistorySurface: @Composable () -> Color = { MaterialTheme.colorScheme.surface }
    val lanrotiaSettingsContainer: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceVariant }
    val lanrotiaSettingsSurface: @Composable () -> Color = { MaterialTheme.colorScheme.surface }
}
