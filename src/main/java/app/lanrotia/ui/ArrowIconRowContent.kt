/*
 * Draws a 22dp forward arrow with 1dp padding inside a row, tinted with the theme's
 * onTertiaryContainer normally and with getSecondBrand of the color scheme while the shared focus
 * flag is true.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.getSecondBrand

@Composable
fun RowScope.ArrowIconRowContent(isFocused: MutableState<Boolean>) {
    // Reading isFocused.value during composition makes the arrow recompose and switch tint
    // whenever the caller flips the flag; the null second argument leaves the icon without a
    // content description.
    Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowForward, null, modifier = Modifier
        .size(22.dp)
        .padding(1.dp), tint = if (!isFocused.value) MaterialTheme.colorScheme.onTertiaryContainer else getSecondBrand(MaterialTheme.colorScheme)
    )
}
