/*
 * Draws the label for a close control: a rounded close icon followed by one localized text line,
 * centered vertically together in a row.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.localize as stringForKey

internal object CloseButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Rounded.Close,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            // The text is limited to a single line, and its 5dp start padding keeps it apart from
            // the 16dp icon.
            Text(stringForKey("close_window"), Modifier.padding(start = 5.dp), maxLines = 1)
        }
    }
}
