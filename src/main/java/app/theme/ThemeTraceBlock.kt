/*
 * Provides a composable colour supplier that always returns null, shared through a single
 * instance.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ThemeTraceBlock {
    // Supplies no explicit bar color.
    @Composable
    operator fun invoke(): Color? = null

    companion object {
        val instance = ThemeTraceBlock()
    }
}
