package com.galterel.shufa.ui.lanrotia

import android.graphics.Bitmap
import download.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** 异步图片显示并绑定尺寸: shows a decoded page bitmap in its holder, zoomed per "imageScale". */
@Suppress("UNCHECKED_CAST")
suspend fun `异步图片显示并绑定尺寸WithScale`(activity: WorkActivity, holder: WorkActivity.ImageViewHolder, bitmap: Bitmap) =
    coroutineScope { (WorkImageScaleLambda(activity, holder, bitmap, null) as suspend CoroutineScope.() -> Unit)(this) }

/** A page file that cannot be decoded: reported to the download's error callback. */
fun CorruptedFile(state: DownloadTask) = state.onError("file corrupted")
