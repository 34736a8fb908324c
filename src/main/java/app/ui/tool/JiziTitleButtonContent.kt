/*
 * Draws the content of the Jizi title button: a 16 dp rounded command-key icon, a 3 dp gap, and a
 * 15 sp label looked up under the key title_jizi through UiHelper. As a RowScope extension, it can
 * only be invoked inside a Row's content. The icon has no content description, so the label
 * carries the meaning.
 */
package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardCommandKey
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.UiHelper

object JiziTitleButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            imageVector = Icons.Rounded.KeyboardCommandKey,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(3.dp))
        Text(UiHelper.localize("title_jizi"), fontSize = 15.sp)
    }
}
