/*
 * Draws a loaded bitmap inside a BoxWithConstraints, sized and scaled from shared Compose state
 * and wrapped in a zoomable, clickable modifier. Each composition reads the box's pixel
 * constraints and a 40 dp pixel value. It then starts ImageFitEffect with the bitmap, zoom, scale
 * and size states. The effect is keyed on the current bitmap, so it restarts only when another
 * bitmap is stored. The image appears only once bitmapState holds a Bitmap that is not recycled.
 * Its size comes from sizeState and its scale from scaleState.
 */
package app.lanrotia.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import net.engawapg.lib.zoomable.ZoomState as ImageViewModel
import app.resource.clickable
import app.resource.dpSize
import app.resource.toPx
import app.theme.LookupSource

class AnalyzeImageContent(
    private val imageState: ImageViewModel,
    private val bitmapState: MutableState<Any?>,
    private val scaleState: MutableFloatState,
    private val sizeState: MutableState<Any?>
) : @Composable (BoxWithConstraintsScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The 40 dp length is converted to pixels because the constraints passed alongside it are
        // in pixels, not dp.
        val q = toPx(40.dp)
        val maxWidth = scope.constraints.maxWidth
        val maxHeight = scope.constraints.maxHeight

        val value = bitmapState.value as Bitmap?
        // Restarts only when the bitmap changes
        LaunchedEffect(value) {
            ImageFitEffect(bitmapState, imageState, maxWidth, maxHeight, q, 5.0f, scaleState, sizeState)
        }

        val value1 = bitmapState.value as Bitmap?
        if (value1 != null) {
            // A recycled bitmap can no longer be drawn, so it is skipped and nothing is shown.
            if (!value1.isRecycled) {
                // sizeState must already hold a Size whenever a live bitmap is present, or this
                // cast throws.
                val j = dpSize(sizeState.value as Size)
                Image(
                    bitmap = value1.asImageBitmap(),
                    contentDescription = null,
                    modifier = zoomableDefault(
                            Modifier.size(j).scale(scaleState.floatValue),
                            imageState,
                            false,
                            58
                        ).clickable(LookupSource.Option20)
                )
            }
        }
    }
}
