/*
 * Builds the top bar of the PDF article screen as a column holding a 45dp row and a light divider
 * under it. The row holds a back arrow, the article title parsed from HTML, and the activity's
 * overflow menu, with 5dp spacers at both edges. Tapping the arrow runs PdfActivityClickAction
 * with index 0.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.annotatedStringFromHtml
import app.resource.clickable
import app.resource.LightHorizontalDivider
import app.resource.loadPainter
import app.theme.AppColors
import com.galterel.shufa.R
import com.galterel.shufa.ui.article.PdfActivity

@Composable
fun PdfNavigationBarContent(activity: PdfActivity) {
    // Read once per composition and applied as the arrow's tint filter.
    val icon_color = AppColors.iconTint()
    Column(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed height and background apply only to this row, so the divider below sits
        // outside the coloured area.
        Row(
            Modifier
                .height(45.dp)
                .background(color = MaterialTheme.colorScheme.background),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(5.dp))
            // The 5dp horizontal padding sits inside the 30dp width, leaving 20dp for the drawn
            // image. fillMaxHeight stretches the image to the full 45dp of the row.
            Image(
                painter = loadPainter(R.drawable.ic_arrow_back),
                contentDescription = null,
                colorFilter = ColorFilter.tint(icon_color),
                alignment = Alignment.CenterStart,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(30.dp)
                    .padding(horizontal = 5.dp)
                    .clickable(PdfActivityClickAction(activity, 0))
            )
            // The same 17sp size goes both to the HTML conversion and to fontSize. A weight of 1
            // gives the title all the width the arrow, spacers and menu leave free, which pushes
            // the menu to the end. Long titles stay on one line and are cut off with an ellipsis.
            Text(
                text = annotatedStringFromHtml(17.sp, activity.article.title),
                fontSize = 17.sp,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1.0f)
            )
            // The same overflow menu that PdfActivityRecomposer shows on its own for non-zero
            // indices.
            activity.OverflowMenu()
            Spacer(modifier = Modifier.width(5.dp))
        }
        // Placed in the column rather than the row, so it spans the full column width.
        LightHorizontalDivider()
    }
}
