package app.lanrotia.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Modifier.zoomable in the form the analyze image calls it: [zoomState] with one-finger zoom set
 * to [enableOneFingerZoom]; [defaults] (the default mask) leaves the other options at theirs.
 */
@Suppress("UNUSED_PARAMETER")
fun zoomableDefault(modifier: Modifier, zoomState: ZoomState, enableOneFingerZoom: Boolean, defaults: Int): Modifier =
    modifier.zoomable(zoomState, true, enableOneFingerZoom)

/** [ImageFitEffect] on the untyped bitmap and size states AnalyzeImageContent holds. */
@Suppress("UNCHECKED_CAST")
suspend fun ImageFitEffect(
    largeImage: MutableState<Any?>, viewModel: ZoomState, screenWidth: Int, screenHeight: Int,
    effectiveMargin: Float, imageFitScale: Float, imageScale: MutableFloatState, imageSize: MutableState<Any?>,
) = ImageFitEffect(
    largeImage as MutableState<Bitmap?>, viewModel, screenWidth, screenHeight,
    effectiveMargin, imageFitScale, imageScale, imageSize as MutableState<Size?>,
)
