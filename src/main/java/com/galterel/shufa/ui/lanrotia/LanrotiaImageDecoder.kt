/*
 * Decodes a downloaded work image off the main thread and, when the activity's current single
 * belongs to this image, draws that single's box over it in yellow. A decoded bitmap clears the
 * task's progress, success and error callbacks and is shown with scaling on the main thread. A
 * file that fails to decode is deleted and reported as corrupted.
 */
package com.galterel.shufa.ui.lanrotia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.util.SingleBox
import download.DownloadTask
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun LanrotiaImageDecoder(
    activity: WorkActivity,
    image: LanrotiaImage,
    file: File,
    state: DownloadTask,
    holder: WorkActivity.ImageViewHolder
) {
    val single = activity.single
    var hasBox = single != null && single.imageId == image.id;
    var bitmap = BitmapFactory.decodeFile(file.path);
    if (hasBox && bitmap != null) {
        val box = activity.single!!.box
        if (box != null) {
            var singleBox: SingleBox? = null
            // Box JSON that fails to parse is swallowed, which leaves singleBox null so the plain
            // bitmap is shown.
            try {
                singleBox = JsonUtils.fromJson(SingleBox::class.java, box)
            } catch (e: Exception) {
            }
            // 在原图上用黄色标出单字所在区域
            if (singleBox != null) {
                val marked = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
                val canvas = Canvas(marked)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                // Box coordinates are given in a frame of width w. For example, a 1200-pixel-wide
                // image with w 600 gives scale 2, so l 100 maps to left 200.
                val scale = bitmap.width * 1f / singleBox.w
                val left = singleBox.l * scale
                val top = singleBox.t * scale
                val width = (singleBox.r - singleBox.l) * scale
                val height = scale * (singleBox.b - singleBox.t)
                val rect = RectF(left, top, width + left, height + top)
                val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                fillPaint.strokeWidth = 3f
                fillPaint.style = Paint.Style.FILL
                fillPaint.color = Color.YELLOW
                // The low alpha gives a faint yellow tint under the opaque outline drawn next.
                fillPaint.alpha = 24
                canvas.drawRect(rect, fillPaint)
                val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                strokePaint.strokeWidth = 3f
                strokePaint.style = Paint.Style.STROKE
                strokePaint.color = Color.YELLOW
                strokePaint.alpha = 255
                canvas.drawRect(rect, strokePaint)
                bitmap = marked
            }
        }
    }

    if (bitmap != null) {
        // Swapping in no-op callbacks means any later progress, success or error event from this
        // task does nothing.
        state.onProgress = {}
        state.onSuccess = {}
        state.onError = {}

        withContext(Dispatchers.Main) {
            `异步图片显示并绑定尺寸WithScale`(
                activity, holder, bitmap!!
            );
        }
    } else {
        // A null bitmap means decoding failed, so the file is removed before the task is marked
        // corrupted.
        file.delete();
        withContext(Dispatchers.Main) {
            CorruptedFile(state);
        }
    }
}
