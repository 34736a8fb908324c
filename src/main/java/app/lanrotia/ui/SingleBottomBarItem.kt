/*
 * Draws one item of a lazy list of LanrotiaSingle thumbnails, called with a LazyItemScope and the
 * item's index into singles. The index picks the single, sets the edge padding and decides the
 * selected look by comparison with selectedState. A tap hands the index, the activity and the
 * shared state to SingleClickAction.
 */
package app.lanrotia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.calligraphy.CalligraphyTextUtils.isFree
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import app.resource.isLoading
import app.resource.rememberAsyncImagePainter
import app.theme.AppColors
import app.theme.AppTextStyles
import app.util.getThumbnailUrl

class SingleBottomBarItem(
    private val singles: List<LanrotiaSingle>,
    private val wrapWidth: Boolean,
    private val rotation: Int,
    private val activity: SingleActivity,
    private val selectedState: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val single = singles[index]
        // The first item gets an extra 5dp at its start and the last item an extra 5dp at its end,
        // on top of 5dp per side for every item. With three items, the first has 10dp left and 5dp
        // right. A list of one gets 10dp on both sides.
        var modifier = Modifier
            .padding(
                start = if (index == 0) 5.dp else 0.dp,
                top = 0.dp,
                end = if (index == singles.lastIndex) 5.dp else 0.dp,
                bottom = 0.dp
            )
            .height(60.dp)
            .padding(horizontal = 5.dp, vertical = 0.dp)

        // When wrapWidth is true the item takes its image's width; otherwise it is capped at 60dp.
        modifier = if (wrapWidth) {
            modifier.wrapContentWidth()
        } else {
            modifier.widthIn(max = 60.dp)
        }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val painter = rememberAsyncImagePainter(getThumbnailUrl(single))
            var imageModifier = Modifier.rotate(rotation.toFloat())

            // While the painter is loading, the image gets a fixed 60dp width with a loading
            // background. After that it fills the height and wraps its width.
            imageModifier = if (isLoading(painter)) {
                imageModifier.width(60.dp).background(AppColors.loadingBackground())
            } else {
                imageModifier.wrapContentWidth().fillMaxHeight()
            }

            // The image is blurred when isFree returns true for the single, and left sharp
            // otherwise.
            imageModifier = imageModifier
                .clickable(onClick = SingleClickAction(index, activity, selectedState))
                .blur(radius = if (isFree(single)) AppTextStyles.blurRadius else 0.dp)

            // Reading selectedState here makes the item recompose when the selection changes. The
            // selected index gets a 1.5dp red border; every other item gets a 0.5dp border in the
            // theme border color.
            val draw = Modifier.border(
                width = if (selectedState.intValue == index) 1.5f.dp else 0.5f.dp,
                color = if (selectedState.intValue == index) Color.Red else AppColors.borderColor(),
                shape = SingleActivity.pageShape
            )

            // The border is applied after the click and blur modifiers, and the result is then
            // clipped to the page shape.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = imageModifier.then(draw).clip(SingleActivity.pageShape).clipToBounds(),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
