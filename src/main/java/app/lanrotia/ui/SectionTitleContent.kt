/*
 * Draws one label, left-aligned and vertically centred, in a full-width box of the caller's height
 * with 10 dp of padding on each side.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleText

/** Title row ([height] tall) of the search-history section of a works list. */
@Composable
fun SectionTitleContent(height: Dp) {
    Box(Modifier.fillMaxWidth().height(height).padding(horizontal = 10.dp), contentAlignment = Alignment.CenterStart) {
        // LocaleText.pick chooses between the simplified-script and traditional-script forms of
        // the same label.
        Text(LocaleText.pick("搜索历史", "搜索歷史"), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
    }
}
