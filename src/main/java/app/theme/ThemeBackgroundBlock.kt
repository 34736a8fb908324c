/*
 * Supplies the current Material theme's background colour, read during composition, through one
 * shared instance.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ThemeBackgroundBlock {
    @Composable
    operator fun invoke(): Color = MaterialTheme.colorScheme.background

    companion object {
        val instance = ThemeBackgroundBlock()
    }
}
