/*
 * Builds the body of a card for one calligrapher and one work. It shows a tappable author row with
 * avatar, name and summary, then a light divider, then a tappable area showing the work. Tapping
 * the row opens the author's page through the given Context, and tapping the lower area opens the
 * work's intro. Both areas get their horizontal spacing from horizontalPadding with 10f, wrapped
 * around their own modifiers.
 */
package app.ui.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.verticalSpacer
import app.calligraphy.Calligrapher
import app.locale.LocaleText
import app.theme.AppTextStyles
import app.theme.getSecondBrand
import app.resource.LightHorizontalDivider
import com.galterel.shufa.data.LanrotiaWork

internal class TodayCardContent(
    private val author: Calligrapher,
    private val context: Context,
    private val work: LanrotiaWork,
) : @Composable (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changedFallback: Int) {
        val painter = author.avatarPainter()
        // clickable comes before the vertical padding, so the 10dp top and bottom gaps are part of
        // the tap target.
        Row(
            modifier = horizontalPadding(
                10f,
                Modifier
                    .clickable { context.openAuthorPage(author) }
                    .padding(vertical = 10.dp),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The footprint is 65 + 2×2 + 2×5 = 79dp square. The 1dp circle border is drawn on the
            // inner 69dp box, and Crop fills the clipped circle without letterboxing.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(5.dp)
                    .border(1.dp, MaterialTheme.colorScheme.surfaceContainer, CircleShape)
                    .padding(2.dp)
                    .size(65.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            horizontalSpacer(10.dp)
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = author.displayName(),
                    color = MaterialTheme.colorScheme.getSecondBrand(),
                    fontSize = 16.sp,
                    style = AppTextStyles.body,
                )
                verticalSpacer(5.dp)
                // The summary is chosen by LocaleText.pick from the two summary fields and limited
                // to three lines; text past that is clipped.
                Text(
                    text = LocaleText.pick(author.summaryChs, author.summaryCht),
                    fontSize = 12.sp,
                    maxLines = 3,
                    style = AppTextStyles.body,
                )
            }
        }
        LightHorizontalDivider()
        // clickable follows fillMaxWidth and wrapContentHeight, so the full width is tappable, and
        // the 10dp top and 5dp bottom padding lie inside the tap target.
        Column(
            modifier = horizontalPadding(
                10f,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { app.lanrotia.ui.openWorkIntro(context, work) }
                    .padding(top = 10.dp, bottom = 5.dp),
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WorkCard(work)
        }
    }
}
