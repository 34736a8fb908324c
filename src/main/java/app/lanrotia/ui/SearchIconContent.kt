/*
 * Draws a rounded search icon, 20 dp square after an 8 dp start inset, tinted with the theme's
 * secondBrand color, with no content description.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.secondBrand

/**
 * A single shared object whose invoke lets callers use it like a composable function.
 */
internal object SearchIconContent {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Rounded.Search,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(20.dp),
            tint = MaterialTheme.colorScheme.secondBrand
        )
    }
}
