/*
 * Crops a loaded image to the target aspect ratio, keeps the top edge and places the crop
 * horizontally by the work's folder position. It writes the result as a PNG cache file, then runs
 * LoadWorkState on the main dispatcher. The decoding, cropping and file writing run on whatever
 * dispatcher the caller uses.
 */
package app.lanrotia.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap
import com.galterel.shufa.data.LanrotiaWork
import coil.request.SuccessResult
import storage.ImageFiles as ContinuationInterceptorKey
import app.lanrotia.ui.LanrotiaImageCard.folderPosition
import app.resource.ToastPosition
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SaveCroppedBitmap(
    imageHolder: SuccessResult,
    work: LanrotiaWork,
    targetWidth: Int,
    targetHeight: Int,
    state: MutableState<Boolean>
) {
    var bitmap = imageHolder.drawable.toBitmap()
    val bitmapWidth = bitmap.getWidth()
    val bitmapHeight = bitmap.getHeight()
    // r1 and r2 are height-to-width ratios. r1 > r2 means the bitmap is relatively taller than the
    // target, so its width limits the crop.
    val r1 = bitmapHeight * 1.0f / bitmapWidth
    val r2 = targetHeight * 1.0f / targetWidth
    // Crop size keeps the target aspect ratio, scaled between 1x and 5x of the target and within the bitmap
    val newWidth: Int
    val newHeight: Int
    // Example: a 1000x3000 bitmap with a 200x300 target gives r1=3 > r2=1.5. Then r3=5 stays
    // within the 1 to 5 clamp, newWidth=min(1000,1000)=1000 and newHeight=1500.
    if (r1 > r2) {
        val r3 = bitmapWidth * 1.0 / targetWidth
        val r4 = max(r3, 1.0)
        val r5 = min(r4, 5.0)
        newWidth = min((r5 * targetWidth).toInt(), bitmapWidth)
        newHeight = (targetHeight * newWidth * 1.0f / targetWidth).toInt()
    } else {
        val r6 = bitmapHeight * 1.0 / targetHeight
        // Example: a 3000x1000 bitmap with a 200x300 target gives r6≈3.33, so
        // newHeight=min(1000,1000)=1000 and newWidth=666.
        newHeight = min((min(max(r6, 1.0), 5.0) * targetHeight).toInt(), bitmapHeight)
        newWidth = (targetWidth * newHeight * 1.0f / targetHeight).toInt()
    }
    val folderPosition = folderPosition(work)
    val topLeft = ToastPosition.TopLeft
    // Every crop starts at y=0. Normal leaves the bitmap uncropped, and any other unlisted
    // position throws.
    if (folderPosition != topLeft) {
        val topRight = ToastPosition.TopRight
        if (folderPosition != topRight) {
            val top = ToastPosition.Top
            if (folderPosition != top) {
                val normal = ToastPosition.Normal
                if (folderPosition != normal) throw NoWhenBranchMatchedException()
            } else {
                // Top centres the crop horizontally.
                val startX = ((bitmapWidth - newWidth) / 2)
                bitmap = Bitmap.createBitmap(bitmap, startX, 0, newWidth, newHeight)
            }
        } else {
            val startX = (bitmapWidth - newWidth)
            bitmap = Bitmap.createBitmap(bitmap, startX, 0, newWidth, newHeight)
        }
    } else {
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight)
    }

    // The cache path is keyed by the work, its folder position and the target size.
    val imagePath = ContinuationInterceptorKey.cacheFile(work, folderPosition(work), targetWidth, targetHeight)
    if (imagePath.exists()) {
        imagePath.delete()
    }
    try{
        FileOutputStream(imagePath).use { file1 ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file1)
            file1.flush()
        }
    }catch(exception: Exception) {
    }
    // LoadWorkState gets the same work, size and state, and runs on the main thread.
    withContext(Dispatchers.Main) {
        LoadWorkState(work, targetWidth, targetHeight, state, null).invokeSuspend(Unit)
    }
}
