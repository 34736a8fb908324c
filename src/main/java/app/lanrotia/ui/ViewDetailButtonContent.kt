/*
 * Draws the inner content of a detail button: a small open-in-new icon followed by a one-line
 * label, centred vertically in a row and packed to the start.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ViewDetailButtonContent {
	@Composable
	operator fun invoke(scope: RowScope) {
		Row(
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.Start
		) {
			// The null content description marks the icon as decorative, so accessibility reads
			// only the label beside it.
			Icon(Icons.AutoMirrored.Rounded.OpenInNew, null, Modifier.size(12.dp))
			// The 5 dp start padding separates the label from the icon, and maxLines keeps it on a
			// single line.
			Text("查看", Modifier.padding(start = 5.dp), fontSize = 13.sp, maxLines = 1)
		}
	}
}
