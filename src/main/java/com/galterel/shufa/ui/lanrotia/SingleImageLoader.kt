/*
 * Decodes a single character's image file in the background and, unless the single is free, runs
 * the pager's analysis on it. The result is shown on the main thread with the original size and
 * ratio. Any exception, including a failed decode, shows the load-failure view instead.
 */
package com.galterel.shufa.ui.lanrotia

import android.graphics.BitmapFactory
import app.calligraphy.CalligraphyTextUtils
import com.galterel.shufa.data.LanrotiaSingle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun SingleImageLoader(
    file: File,
    single: LanrotiaSingle,
    activity: SingleActivity,
    holder: SingleActivity.SingleViewHolder
) {
    try {
        // decodeFile returns null on failure, so reading width below throws and the catch handles
        // it.
        val loadImage = BitmapFactory.decodeFile(file.absolutePath);
        val imageWidth = loadImage.width
        val imageHeight = loadImage.height
        val imageRatio = imageWidth * 1f / imageHeight;

        val target = if (CalligraphyTextUtils.isFree(single)) loadImage
        else activity.pagerState.value.applyAnalyze(loadImage, single)

        // 交给UI线程显示
        withContext(Dispatchers.Main) {
            // A holder rebound to another single meanwhile keeps that single's image.
            if (activity.viewModel.strokes.getOrNull(holder.bindingAdapterPosition) !== single) return@withContext
            `异步图片显示并绑定尺寸`(
                activity, holder,
                target,
                imageRatio, imageWidth, imageHeight
            );
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            `显示图片加载失败`(
                holder, file
            );
        }
    }
}
