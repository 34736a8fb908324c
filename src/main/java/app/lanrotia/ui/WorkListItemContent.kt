/*
 * Draws one row of a lazy list for a group of works that share an entry, using the group's last
 * work for everything shown. The row has a name column, trailing tags and a detail button. The
 * name column holds the name with an optional count, the version, an authenticity tag or the
 * author, and a VIP icon. Tapping the row passes only that last work to `loadBookList`, while the
 * button passes the whole group. The row's position within `entry.value` decides whether a divider
 * follows it.
 */
package app.lanrotia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.Authenticity
import app.calligraphy.WorkMedium
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.ColorFilters
import app.resource.LightHorizontalDivider
import app.resource.UiHelper
import app.resource.annotatedStringFromHtml
import app.resource.displayWidth
import app.util2.nameColor
import app.util2.toWorkKind
import com.galterel.shufa.R
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * `works` supplies the row's content and its count. `entry` and `groupIndex` are read only to
 * decide whether the divider is drawn, so `groupIndex` is expected to index into `entry.value`.
 */
internal class WorkListItemContent(
    private val works: List<LanrotiaWork>,
    private val groupIndex: Int,
    private val entry: Map.Entry<String, List<LanrotiaWork>>,
    private val viewModel: LanrotiaViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // `last()` throws on an empty list, so every row needs at least one work. Every label, tag
        // and the row click use this single work, even when the group holds several.
        val work = works.last()
        val screenWidth = displayWidth()
        // The 30.dp matches the row's 15.dp horizontal padding on each side. On a 390.dp wide
        // display the name is capped at (390 − 30) × 0.4 = 144.dp, leaving room for the trailing
        // tags and button.
        val calculatedMaxWMovement = (screenWidth - 30.dp) *  0.4f

        Row(
            modifier = Modifier
                .clickable { viewModel.loadBookList(work) }
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This flag chooses between two layouts. A generally recognized work shows its
                // author on a second line. Any other authenticity shows a tag beside the name
                // instead.
                val isInStandardRecognized = work.authenticity == Authenticity.GenerallyRecognized
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The count is added only for groups of more than one, so a 3-work group
                    // renders as name plus "<small>(3)</small>", parsed as HTML at 17.5.sp. With
                    // two lines and ellipsis the name stays within the width cap.
                    val countInfo = if (works.size > 1) "<small>(${works.size})</small>" else ""
                    val htmlText = "${work.baseChineseName()}$countInfo"
                    val annotatedText = annotatedStringFromHtml(17.5.sp, htmlText)
                    Text(
                        text = annotatedText,
                        modifier = Modifier
                            .run { alignByBaseline() }
                            .widthIn(
                                max = calculatedMaxWMovement
                            ),
                        color = work.toWorkKind().nameColor(
                            defaultColor = MaterialTheme.colorScheme.onSurface
                        ),
                        fontSize = 17.5.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // The version text appears only for single-work rows, because a group's count
                    // already occupies that space. It also needs `nonEmptyOrNull()` to return
                    // non-null, otherwise neither the spacer nor the text is emitted.
                    if (works.size == 1) {
                        work.chineseVersion().nonEmptyOrNull()?.let {
                            horizontalSpacer(3.dp)
                            Text(
                                text = it,
                                modifier = Modifier.run { alignByBaseline() },
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                style = AppTextStyles.label
                            )
                        }
                    }
                    // The authenticity tag and the author line below are mutually exclusive, so
                    // each row shows exactly one of them.
                    if (! isInStandardRecognized) {
                        horizontalSpacer(5.dp)
                        AuthenticityTag(
                            work = work,
                            modifier = Modifier.run { align(Alignment.CenterVertically) }
                        )
                    }
                    // VIP works get a small icon tinted with the theme's primary colour, centred
                    // vertically against the baseline-aligned texts.
                    if (work.vip) {
                        horizontalSpacer(5.dp)
                        Image(
                            painterResource(R.drawable.ic_v_member),
                            contentDescription = null,
                            modifier = Modifier
                                .run { align(Alignment.CenterVertically) }
                                .size(16.dp),
                            colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.primary)
                        )
                    }
                }
                // The author line is emitted only when the name is recognized and the author
                // string survives `nonEmptyOrNull()`.
                if (isInStandardRecognized) {
                    work.chineseAuthor().nonEmptyOrNull()?.let {
                        Text(
                            text = it,
                            color = AppColors.authorText(),
                            fontSize = 12.sp
                        )
                    }
                }
            }
            // The weighted spacer takes the row's remaining width, so the tags and button that
            // follow sit at the row's end.
            Spacer(Modifier
                .weight(1f)
                .requiredWidth(10.dp))
            // A zero count shows no badge. A count of 12 renders as "12" followed by the localized
            // "single_zi" string.
            if (work.singleCount > 0) {
                Text(
                    text = work.singleCount.toString() + UiHelper.localize("single_zi"),
                    modifier = Modifier
                        .wrapContentSize()
                        .background(
                        color = MaterialTheme.colorScheme.surfaceContainer,
                        shape = MaterialTheme.shapes.small
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                        .clip(MaterialTheme.shapes.medium),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    style = AppTextStyles.label
                )
            }
            // Works whose medium is not `Hua` show a script tag followed by the font name. `Hua`
            // works show only their medium's name as the tag.
            if (work.type != WorkMedium.Hua) {
                Spacer(Modifier.width(5.dp))

                // When `shuType` is null the text is empty, but the tag's background and padding
                // are still drawn.
                Text(
                    text = work.shuType?.chinese.orEmpty(),
                    modifier = Modifier
                        .wrapContentSize()
                        .background(
                        color = MaterialTheme.colorScheme.surfaceContainer,
                        shape = MaterialTheme.shapes.small
                        )
                        .padding(horizontal = 3.dp, vertical = 2.dp)
                        .clip(MaterialTheme.shapes.medium),
                    color = AppColors.tagText(),
                    fontSize = 12.sp,
                    style = AppTextStyles.label
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    text = work.font.longChinese,
                    color = AppColors.fontText(),
                    fontSize = 12.sp
                )
            } else {
                Spacer(Modifier.width(5.dp))
                Text(
                    text = work.type.typeChinese,
                    modifier = Modifier
                        .wrapContentSize()
                        .background(
                        color = MaterialTheme.colorScheme.surfaceContainer,
                        shape = MaterialTheme.shapes.small
                        )
                        .padding(horizontal = 3.dp, vertical = 2.dp)
                        .clip(MaterialTheme.shapes.medium),
                    color = AppColors.tagText(),
                    fontSize = 12.sp,
                    style = AppTextStyles.label
                )
            }
            Spacer(Modifier.width(10.dp))
            // Unlike the row click, this passes every work in the group. The 60.dp minimum width
            // keeps the button from shrinking when the row is crowded.
            Button(
                onClick = { viewModel.loadBookList(works) },
                modifier = Modifier
                    .height(30.dp)
                    .widthIn(min = 60.dp),
                shape = MaterialTheme.shapes.medium,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp),
                content = { ViewDetailButtonContent(this) }
            )
        }
        // A divider goes below each row except the last in its group. With four works in
        // `entry.value`, rows 0 to 2 get a 15.dp divider and row 3 does not.
        if (groupIndex != entry.value.lastIndex) {
            LightHorizontalDivider(15.dp)
        }
    }
}
