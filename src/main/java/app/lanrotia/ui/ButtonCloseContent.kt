/*
 * Renders the content of a close button, which is a small close icon followed by the localized
 * "close_window" label on a single line.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Arrangement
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
import app.resource.UiHelper

object ButtonCloseContent {
    /**
     * This is declared as an operator extension on RowScope, so it is invoked from within a row's
     * content lambda with this object in scope.
     */
    @Composable
    operator fun RowScope.invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = Icons.Rounded.Close
            // A null description marks the icon as decorative, and the text label beside it
            // carries the meaning for accessibility services.
            val contentDescription = null
            val modifier = Modifier.size(16.dp)
            Icon(imageVector = icon, contentDescription = contentDescription, modifier = modifier)
            val text = UiHelper.localize("close_window")
            val padding = Modifier.padding(start = 5.dp)
            // Setting maxLines to 1 stops a long translation from wrapping inside the button.
            Text(
                text = text,
                modifier = padding,
                maxLines = 1
            )
        }
    }
}
