/*
 * Draws a horizontally scrolling strip: the toggleCentroidMi control followed by one 50 dp
 * thumbnail per GridMode entry. Each thumbnail's bitmap comes from the view model's dataRepository
 * map and is loaded through Coil. The entry equal to selectedStyle gets a thicker highlighted
 * border. The caller owns the scroll position and the selected-style state, and each tap is routed
 * to an ActionLambda built with that state.
 */
package app.ui.home

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.ActionLambda
import app.lanrotia.ui.toggleCentroidMi
import app.calligraphy.GridMode
import app.theme.AppColors
import app.ui.dashboard.ShufaDataSupplier
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.galterel.shufa.model.BaseDrawViewModel

/**
 * Keeps everything the strip needs as constructor fields, so one instance can be handed to a
 * Column as its content lambda; selectedStyle is read here and also passed to each click handler.
 */
class StyleMenuContent(
    private val scrollState: ScrollState,
    private val viewModel: BaseDrawViewModel,
    private val selectedStyle: MutableState<GridMode>,
    private val context: Context,
) : @Composable (ColumnScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
    ) {
        // Background and the 20 dp end padding come after horizontalScroll, so they belong to the
        // scrolled content and move with the thumbnails.
        Row(
            modifier = Modifier.horizontalScroll(state = scrollState)
                .background(color = AppColors.surfaceColor())
                .padding(end = 20.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Placed first in the row so it scrolls along with the thumbnails; the 50 dp argument
            // equals the thumbnail size.
            toggleCentroidMi(
                10.dp,
                50.dp,
                viewModel.messageHost,
                ShufaDataSupplier.variant8,
            )

            // Every GridMode entry must have a bitmap in dataRepository when this composes; a
            // missing one makes the !! throw NullPointerException.
            GridMode.entries.forEach { style ->
                val result: Bitmap = viewModel.dataRepository.value[style]!!

                // Exactly one thumbnail is marked selected at a time, the one whose style equals
                // the current selectedStyle value.
                val isSelected = style == selectedStyle.value

                // Scale.FILL here, together with ContentScale.FillBounds on the Image, stretches
                // the bitmap over the whole 50 dp square regardless of its aspect ratio; crossfade
                // fades it in once loaded.
                val imageRequest =
                    ImageRequest.Builder(context)
                        .data(data = result)
                        .crossfade(enable = true)
                        .scale(scale = Scale.FILL)
                        .build()

                // The painter loads the request asynchronously, so a thumbnail can draw empty for
                // a frame before its bitmap appears.
                val painter = rememberAsyncImagePainter(model = imageRequest)

                // Clip comes before border so the image corners follow the same medium shape the
                // border traces: a 2 dp highlight border when selected, otherwise a 1 dp outline.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 10.dp)
                        .size(50.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .border(
                            width = if (isSelected) 2.dp else 1.dp,
                            color = if (isSelected) AppColors.highlightColor() else AppColors.outlineColor,
                            shape = MaterialTheme.shapes.medium,
                        )
                        .clickable(
                            onClick = ActionLambda(
                                style,
                                viewModel,
                                context,
                                selectedStyle,
                                8,
                            ),
                        ),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
