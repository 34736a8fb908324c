/*
 * Draws a 21 dp rounded refresh icon tinted with AppColors.colorAt(0) and described by the
 * localized reset text; the invoke operator lets callers write RefreshIconSingleton().
 */
package app.lanrotia.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.resource.localize
import app.theme.AppColors

internal object RefreshIconSingleton {
    @Composable
    operator fun invoke() {
        PainterIcon(
            rememberIconPainter(Icons.Rounded.Refresh), localize("reset"), AppColors.colorAt(0),
            21.dp
        )
    }
}
