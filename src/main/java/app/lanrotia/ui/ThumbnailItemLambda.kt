/*
 * Renders one page thumbnail in a lazy list: the bitmap is loaded through Coil with crossfade,
 * rotated by the given degrees, and placed in a vertically centred row. Tapping it runs
 * CharacterSelectAction with the page, activity, context and shared selection state. The border
 * reads selectedPageState during composition, so the item recomposes whenever the selection
 * changes. The selected page gets a 1.5 dp red outline and every other page a 0.5 dp white one,
 * both drawn in SingleActivity.pageShape, which also clips the image.
 */
package app.lanrotia.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calligraphy.GridMode
import com.galterel.shufa.ui.lanrotia.SingleActivity

class ThumbnailItemLambda(
    private val activity: SingleActivity,
    private val bitmap: Bitmap,
    private val rotation: Int,
    private val selectedPage: GridMode,
    private val context: Context,
    private val selectedPageState: MutableState<GridMode?>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        val pic = coil.request.ImageRequest.Builder(activity).apply {
            data(bitmap)
            crossfade(true)
            // Size.ORIGINAL makes Coil keep the bitmap's own pixel dimensions instead of scaling
            // it to the layout bounds.
            size(coil.size.Size.ORIGINAL)
        }
        // The painter is remembered across recompositions, so a redraw for a selection change
        // reuses it rather than starting a fresh load.
        val painter = coil.compose.rememberAsyncImagePainter(pic.build(), null, null)
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 5.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // Rotation comes first in the modifier chain, so the touch area, outline and clip all
            // turn with the image; the null content description leaves it without an accessibility
            // label.
            Image(
                painter = painter, null, modifier = Modifier
                    .rotate(rotation.toFloat())
                    .clickable(
                        onClick = CharacterSelectAction(
                            selectedPage,
                            activity,
                            context, selectedPageState,
                        )
                    )
                    .border(
                        if (selectedPageState.value == selectedPage) 1.5.dp else 0.5.dp,
                        if (selectedPageState.value == selectedPage) Color.Red else Color.White,
                        SingleActivity.pageShape
                    )
                    .clip(SingleActivity.pageShape)
            )
        }
    }
}
