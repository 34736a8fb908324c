/*
 * Draws single-character items with Jetpack Compose: a compact bordered card for a result grid, a
 * full preview page for one character, and a tappable prompt shown under locked characters. Each
 * composable reads the same LanrotiaSingle through CalligraphyTextUtils to get its work, its
 * titles and the isFree flag. Names are coloured by nameColor from the work's kind, and image taps
 * go out through SingleClickAction with the caller's callback. SinglePreviewItem places
 * VipToHDSingle above its caption when isFree is true.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.ClickAction
import app.lanrotia.ui.SingleClickAction
import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.GridMode
import app.calligraphy.tools.LanrotiaSettings
import app.locale.LocaleText
import app.resource.annotatedStringFromHtml
import app.resource.rememberAsyncImagePainter
import widget.GroupingMode
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.getImageBorder
import app.util.getThumbnailUrl
import app.util2.nameColor
import app.util2.toWorkKind
import app.view.compose.ImageRequestRemember
import com.galterel.shufa.data.LanrotiaSingle

abstract class LanrotiaResultCard {

    companion object {
        /**
         * Rounded 5dp outline shared by the result card's border.
         */
        val CornerShape = RoundedCornerShape(5.dp)
        val CoverBottomShape = RoundedCornerShape(bottomStart = 5.dp, bottomEnd = 5.dp)
        val CoverWidth = 75.dp

        /**
         * Builds a card whose width is the modifier argument: an optional one-line subtitle, the
         * thumbnail, then a one-line centred title. Tapping the image calls onClickSingle with
         * single.
         */
        @JvmStatic
        @Composable
        fun SearchResultSingleItem(
            single: LanrotiaSingle,
            order: GroupingMode,
            modifier: Dp,
            onClickSingle: (LanrotiaSingle) -> Unit,
        ) {
            // When isFree returns true, the thumbnail is blurred by AppTextStyles.lockedBlur; when
            // it returns false, the radius is 0.dp and no blur is applied.
            val isVip = CalligraphyTextUtils.isFree(single)
            val imageUrl = getThumbnailUrl(single)
            // The thumbnail URL is turned into a painter here, and the Image below draws it.
            val painterDisplay = rememberAsyncImagePainter(imageUrl)
            // The border is applied before the top padding, so the 0.5dp outline also encloses the
            // 4dp gap above the subtitle.
            Column(
                modifier = Modifier
                    .width(modifier)
                    .wrapContentHeight()
                    .border(0.5.dp, getImageBorder(MaterialTheme.colorScheme), CornerShape)
                    .padding(top = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val topTitle = order.getSingleSubtitle(single)
                // A null subtitle drops the whole row, so the image follows directly after the 4dp
                // top padding.
                if (topTitle != null) {
                    Text(
                        text = annotatedStringFromHtml(11.sp, topTitle),
                        color = nameColor(toWorkKind(CalligraphyTextUtils.getWorkOfSingle(single)), MaterialTheme.colorScheme.onSurfaceVariant),
                        fontSize = 11.sp,
                        style = AppTextStyles.compactText,
                        modifier = Modifier.padding(bottom = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // heightIn keeps the image slot at least 65dp tall whatever size the painter
                // reports. clickable comes after the 5dp horizontal padding, so taps on that
                // margin do not fire onClickSingle.
                Image(
                    painter = painterDisplay,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .heightIn(min = 65.dp)
                        .padding(horizontal = 5.dp)
                        .blur(radius = if (isVip) AppTextStyles.lockedBlur else 0.dp)
                        .clipToBounds()
                        .clickable(onClick = SingleClickAction(onClickSingle, single, 1)),
                )
                // Unlike the subtitle, the title is always shown; text longer than one line ends
                // in an ellipsis.
                val title = order.getSingleTitle(single)
                Text(
                    text = annotatedStringFromHtml(12.sp, title),
                    color = nameColor(toWorkKind(CalligraphyTextUtils.getWorkOfSingle(single)), MaterialTheme.colorScheme.onSurface),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.compactText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 4.dp)
                        .padding(horizontal = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        /**
         * Builds a preview page with three parts: the image, with its own click and outside-click
         * handling; a white counter at the top; and the character with its quoted work title at
         * the bottom.
         */
        @JvmStatic
        @Composable
        fun SinglePreviewItem(
            single: LanrotiaSingle,
            offset: Int,
            typeState: MutableState<Any?>,
            index: Int,
            total: Int,
            color: Long,
            onClickOutside: () -> Unit,
            onClickImage: (LanrotiaSingle) -> Unit,
        ) {
            val work = CalligraphyTextUtils.getWorkOfSingle(single)
            Box(contentAlignment = Alignment.Center) {
                // key ties the image request to the grid mode and
                // LanrotiaSettings.singleCentroidMi. When either value changes, the block's
                // remembered state is discarded and rebuilt.
                key(typeState.value, LanrotiaSettings.singleCentroidMi.value) {
                    // typeState must hold a GridMode; the cast throws for any other value,
                    // including null.
                    ImageRequestRemember.rememberImageRequest(
                        single = single,
                        onSingleClick = SingleClickAction(onClickImage, single, 2),
                        onOutsideClick = onClickOutside,
                        assetOffset = color,
                        animDuration = offset,
                        gridMode = typeState.value as GridMode,
                    )
                }
                // index is zero-based: index 0 with total 12 shows "1/12".
                Text(
                    text = "${index + 1}/${total}",
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 20.dp),
                    color = Color.White,
                )
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This is the same isFree test that blurs the grid thumbnail; here it puts the
                    // prompt above the caption.
                    if (CalligraphyTextUtils.isFree(single)) {
                        VipToHDSingle()
                    }
                    val workTitle = CalligraphyTextUtils.workTitleQuoted(work)
                    // The character is wrapped in big, so it renders larger than the quoted work
                    // title that follows. annotatedStringFromHtml parses both at 15.sp.
                    val htmlText = "<big>${CalligraphyTextUtils.displayChar(single)}</big> ${workTitle}"
                    Text(
                        text = annotatedStringFromHtml(15.sp, htmlText),
                        color = nameColor(toWorkKind(work), Color.White),
                        fontSize = 15.sp,
                        modifier = Modifier.padding(bottom = 15.dp),
                    )
                }
            }
        }

        /**
         * Builds a bordered text prompt that, when tapped, runs ClickAction with the current
         * Context and action code 6.
         */
        @JvmStatic
        @Composable
        fun VipToHDSingle() {
            val context = LocalContext.current
            // padding(bottom = 3.dp) sits between clickable and border, so the tap area reaches
            // 3dp below the drawn outline.
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable(onClick = ClickAction(context, 6))
                    .padding(bottom = 3.dp)
                    .border(0.3.dp, AppColors.accent(), RoundedCornerShape(5.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // LocaleText.localized picks one of the two given text variants. The text uses the
                // same accent colour as the border.
                Text(
                    text = LocaleText.localized("开通VIP查看高清单字", "開通VIP查看高清單字"),
                    fontSize = 12.sp,
                    color = AppColors.accent(),
                    style = AppTextStyles.compactText,
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .padding(vertical = 5.dp),
                )
            }
        }
    }
}
