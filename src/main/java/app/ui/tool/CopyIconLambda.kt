/*
 * Supplies an outlined copy icon tinted with the theme's onSurface colour, callable directly or
 * through a stored composable lambda object.
 */
package app.ui.tool

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.ColorFilters.tint as tintColorFilter

object CopyIconLambda {
    /** This icon as a composable lambda, for the Java lambda holders. */
    @JvmField
    val instance: Any = @Composable { invoke() }

    @Composable
    operator fun invoke() {
        Image(
            imageVector = Icons.Outlined.ContentCopy,
            contentDescription = null,
            colorFilter = tintColorFilter(MaterialTheme.colorScheme.onSurface)
        )
    }
}
