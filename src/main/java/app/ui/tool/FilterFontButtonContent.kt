/*
 * Draws the inside of a font filter button as a Row's children; the selected flag switches both
 * the check icon and the text colour.
 */
package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.CalligraphyScript
import app.resource.loadPainter
import com.galterel.shufa.R

// Content of a font filter button: a check mark when selected, then the font's name.
class FilterFontButtonContent(
    private val selected: Boolean,
    private val font: CalligraphyScript,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The check icon appears only when selected, 12 dp wide with 5 dp of space before the
        // name, tinted with the surface colour.
        if (selected) {
            Icon(loadPainter(R.drawable.ic_check), contentDescription = null, modifier = Modifier.padding(end = 5.dp).size(12.dp), tint = MaterialTheme.colorScheme.surface)
        }
        // The name comes from longChinese, in the surface colour when selected and the primary
        // colour otherwise, at 15 sp.
        Text(text = font.longChinese, modifier = Modifier.wrapContentWidth().wrapContentHeight(), color = if (selected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary, fontSize = 15.sp, textAlign = TextAlign.Center)
    }
}
