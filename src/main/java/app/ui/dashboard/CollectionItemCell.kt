/*
 * Draws one collection entry as a narrow column with the subtitle, then the cover image, then the
 * title, each label cut to one line. The image's painter comes from the item, or from the bundled
 * fallback when the item gives none. Tapping the image passes the item to the activity's onClick,
 * and that click is the only use the cell makes of the held activity.
 */
package app.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.WorkFilter
import app.resource.loadPainter
import app.theme.imageBorder
import app.ui.home.SearchResultItem
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.ui.dashboard.CollectionActivity

class CollectionItemCell(private val activity: CollectionActivity) {

    @Composable
    operator fun invoke(width: Dp, index: Int, item: CollectionItem) {
        // The column takes the width of SearchResultItem.coverWidth, so every cell has the same
        // width whatever image it shows, and its height wraps the three children.
        Column(
            modifier = Modifier
                .width(SearchResultItem.coverWidth)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The subtitle is the smaller label (10sp against the title's 12sp) and sits above the
            // image.
            Text(
                text = item.subTitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 10.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Fall back to a bundled drawable when the item has no image
            val image = item.toImageUrl() ?: loadPainter(2131165441)
            // WorkFilter.Lanrotia items fill the 80dp height and may run wider than the box, while
            // all other types use Fit. Modifier order matters here: the outer 2dp padding lies
            // outside both the click area and the border. The box is at most 100dp wide and
            // exactly 80dp tall, and the border is drawn around it. The inner 4dp padding plus
            // clipToBounds then keep the picture 4dp inside the border.
            Image(
                painter = image,
                contentScale = if (item.type == WorkFilter.Lanrotia) ContentScale.FillHeight else ContentScale.Fit,
                contentDescription = null,
                modifier = Modifier.padding(2.dp)
                    .wrapContentWidth()
                    .widthIn(max = 100.dp)
                    .wrapContentHeight()
                    .height(80.dp)
                    .clickable { activity.onClick(item) }
                    .border(
                        0.5.dp,
                        MaterialTheme.colorScheme.imageBorder,
                        shape = MaterialTheme.shapes.large
                    )
                    .padding(4.dp)
                    .clipToBounds()
            )
            // Like the subtitle, a long title ends in an ellipsis within the column's width.
            Text(
                text = item.title,
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
