package style

import androidx.compose.material3.MaterialTheme
import app.theme.ThemeStyle

/** Bar colours of whole screens, for AppTheme(style = …). */
object AppStyles {
    /** The author (calligrapher) works page: tinted top bar over the plain surface. */
    val authorPage = ThemeStyle({ MaterialTheme.colorScheme.surfaceContainer }, { MaterialTheme.colorScheme.surface })
}
