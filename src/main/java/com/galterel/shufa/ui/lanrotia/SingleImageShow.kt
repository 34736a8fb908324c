package com.galterel.shufa.ui.lanrotia

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Shows a decoded (and possibly analyzed) single image in [holder], fitted to the pager
 * ([BitmapImageLambda]); to be run on the main thread.
 */
internal suspend fun CoroutineScope.`异步图片显示并绑定尺寸`(
    activity: SingleActivity,
    holder: SingleActivity.SingleViewHolder,
    bitmap: Bitmap,
    ratio: Float,
    width: Int,
    height: Int
) {
    BitmapImageLambda(activity, holder, bitmap, ratio, width, height, null).invoke(this, null)
}

/**
 * When decoding failed, lets the image view load [file] itself ([FileImageLambda]); to be run on
 * the main thread.
 */
internal suspend fun CoroutineScope.`显示图片加载失败`(holder: SingleActivity.SingleViewHolder, file: File) {
    FileImageLambda(holder, file, null).invoke(this, null)
}
