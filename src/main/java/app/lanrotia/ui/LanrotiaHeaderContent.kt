/*
 * Draws a header row with a back arrow followed by a title. The title is built as HTML and then
 * converted to styled text. Tapping the arrow runs a DispatchLambda made from the back owner and
 * 3. The title joins the source item's text, an author short name when the source is Author, the
 * font's long name if a font is set, and the work count in small tags.
 */
package app.lanrotia.ui

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.drawable.DispatchLambda
import app.resource.annotatedStringFromHtml
import app.resource.clickable as clickAction
import app.resource.loadPainter
import app.theme.ColorFilters
import app.theme.getSecondBrand
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.galterel.shufa.R
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

@Composable
fun LanrotiaHeaderContent(viewModel: LanrotiaViewModel, backOwner: OnBackPressedDispatcherOwner) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            R.drawable.arrow_left.loadPainter(),
            null,
            modifier = Modifier.fillMaxHeight().width(30.dp).padding(horizontal = 5.dp)
                .clickAction { DispatchLambda(backOwner, 3)() },
            alignment = Alignment.CenterStart,
            colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.tertiary)
        )
        val sourceItem = viewModel.sourceItem
        val font = sourceItem.font
        // The count shown in the title is the size of this list when the header composes.
        val list = viewModel.getWorkList()

        // For example, with no font and 12 works the note is " <small>(12)</small>".
        val note = if (font != null) " <small>${font.longChinese} (${list.size})</small>" else " <small>(${list.size})</small>"
        // When the source is Author, sourceState must be non-null, or the !! throws.
        val text = if (sourceItem.source == SortOrder.Author) sourceItem.text + " <small>${viewModel.sourceState!!.info.shortChinese}</small>" + note
        else sourceItem.text + note
        // The same size goes to the HTML conversion and to fontSize, so the plain and small parts
        // scale from one base.
        val size = 17.sp
        Text(
            text = text.annotatedStringFromHtml(size),
            color = MaterialTheme.colorScheme.getSecondBrand(), fontSize = size,
            fontWeight = FontWeight.Medium
        )
    }
}
