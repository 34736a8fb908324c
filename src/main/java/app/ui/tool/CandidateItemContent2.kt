/*
 * Draws one candidate glyph of a lazy list as a clickable image 75dp tall, with an optional
 * vertical divider after it. The item index picks the entry in locations. Comparing the index with
 * selectedItem picks the border, and membership in selectedLocation decides the divider. Clicks go
 * to a JiziSelectSingleAction built from the entry, the activity, the index, selectedItem,
 * pageState and selectedLocation2.
 */
package app.ui.tool

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.resource.isLoading
import app.resource.rememberAsyncImagePainter
import app.theme.AppColors
import app.theme.AppTextStyles
import app.util.getThumbnailUrl
import com.galterel.shufa.data.LanrotiaSingle
import app.calligraphy.isFree
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.tool.JiziActivity

/** Candidate glyph image, followed by a vertical divider for indices listed in [selectedLocation]. */
class CandidateItemContent2(
    private val locations: List<LanrotiaSingle>,
    private val selectedLocation: ArrayList<Int>,
    private val pageState: State<*>,
    private val activity: JiziActivity,
    private val selectedItem: MutableIntState,
    private val selectedLocation2: MutableIntState
) : @Composable (LazyItemScope, Int) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3, p4)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The list's item count must not exceed locations.size, because an index outside it throws
        // IndexOutOfBoundsException.
        val singleLanrotia = locations[index]
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 6.dp)
                .wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading the state keeps this item subscribed to its changes.
            pageState.value
            // The source is printCharPath when showsPrintChar holds. Otherwise it is
            // orgThumbnailUrl, and a URL from getThumbnailUrl is used only when that is null.
            val url = if (showsPrintChar(singleLanrotia)) singleLanrotia.printCharPath else { singleLanrotia.orgThumbnailUrl ?: getThumbnailUrl(singleLanrotia) }
            val painter = rememberAsyncImagePainter(url)
            // While the image loads, the box has the final 75dp height, a width capped at 70dp and
            // the placeholder background. Once loaded, the width wraps the image, which FillHeight
            // scales to the 75dp height.
            val imgModifier = if (painter.isLoading()) {
                Modifier
                    .height(75.dp)
                    .widthIn(max = 70.dp)
                    .background(AppColors.placeholderColor())
            } else {
                Modifier
                    .height(75.dp)
                    .wrapContentWidth()
            }
            val isFree = isFree(singleLanrotia)
            // Modifiers apply in order: click and blur come before the border, and clip comes last
            // with the same pageShape as the border. The selected item, where
            // selectedItem.intValue equals index, gets a 2dp red border; every other item gets
            // 0.5dp in borderColor. Reading intValue here recomposes the item when the selection
            // moves.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = imgModifier
                    .clickable(
                        onClick = JiziSelectSingleAction(singleLanrotia, activity, index, selectedItem, pageState, selectedLocation2)
                    )
                    .blur(if (isFree) AppTextStyles.blurRadius else 0.dp)
                    .border(
                        width = if (selectedItem.intValue == index) 2.dp else 0.5.dp,
                        color = if (selectedItem.intValue == index) Color.Red else AppColors.borderColor(),
                        shape = SingleActivity.pageShape
                    )
                    .clip(SingleActivity.pageShape),
                contentScale = ContentScale.FillHeight
            )
        }
        // The divider is emitted outside the Row, directly in the item, so it sits after the
        // padded image rather than inside the padding. contains scans the whole list on each
        // composition.
        if (selectedLocation.contains(index)) {
            VerticalDivider(
                modifier = Modifier.height(20.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
