/*
 * Computes a scale that fits a bitmap inside the screen and stores it, with the bitmap's pixel
 * size, in the caller's state. It then runs ImageLoadTask for viewModel. The fit is set by
 * whichever side, width or height, is the limit, and is capped at imageFitScale times the natural
 * size. A null bitmap leaves every state untouched.
 */
package app.lanrotia.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import app.lanrotia.ui.ImageLoadTask
import net.engawapg.lib.zoomable.ZoomState as ImageViewModel
import kotlinx.coroutines.coroutineScope

// 计算图片适配屏幕的缩放比例，并记录图片尺寸
suspend fun ImageFitEffect(largeImage : MutableState<Bitmap?>, viewModel: ImageViewModel, screenWidth : Int, screenHeight : Int, effectiveMargin : Float, imageFitScale: Float, imageScale: MutableFloatState, imageSize: MutableState<Size?>) {

            val bitmap = largeImage.value
            if (bitmap != null) {
                val bitmapAspectRatio = bitmap.width.toFloat() / bitmap.height
                val screenAspectRatio = screenWidth.toFloat() / screenHeight

                // Example: a 1080x1920 screen, a 2000x1000 bitmap, a margin of 40 and a cap of 1.0
                // give aspect ratios 2.0 > 0.5625, so the width branch computes min(1040,
                // 2000)/2000 = 0.52.
                if (bitmapAspectRatio > screenAspectRatio) {  // 图片比屏幕更宽
                    val minRequiredScale = Math.min(screenWidth - effectiveMargin, bitmap.width * imageFitScale) / bitmap.width
                    imageScale.floatValue = minRequiredScale
                } else {
                    val minRequiredScale = Math.min(screenHeight - effectiveMargin, bitmap.height * imageFitScale) / bitmap.height
                    imageScale.floatValue = minRequiredScale
                }

                // 记录图片原始尺寸
                imageSize.value = Size(bitmap.width.toFloat(), bitmap.height.toFloat())
                // coroutineScope suspends until the task and any children it starts have finished,
                // so the caller resumes only after loading completes.
                coroutineScope(ImageLoadTask(viewModel))
            }
}
