/*
 * Decodes a downloaded page file into a bitmap and hands the result to the main thread. On success
 * it marks the page's status and its two label styles. It then passes the bitmap, as a non-tiled
 * ImageSource, to PdfImageFitCoroutine along with the activity and holder. If decoding fails,
 * ErrorReportCoroutine runs for the page instead.
 */
package com.galterel.shufa.ui.article

import android.graphics.BitmapFactory
import com.davemorrissey.labs.subscaleview.ImageSource
import com.galterel.shufa.ui.article.PageLoadStatus as m_2
import com.galterel.shufa.ui.article.PageLabelStyle as t6
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import download.DownloadTask as UnitValue

class LoadPageImage(
    private val file: File,
    private val page: UnitValue,
    private val activity: PdfActivity,
    private val holder: PdfActivity.ImageViewHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // that null selects the error branch.
        val bitmap = BitmapFactory.decodeFile(file.path)
        if (bitmap != null) {
            // The page fields change before the switch to the main thread, so the fit coroutine
            // already sees the new status and styles.
            page.run {
                status = m_2.p
                primaryStyle = t6.g
                secondaryStyle = t6.f
            }
            val source = ImageSource.bitmap(bitmap)
            // With tiling disabled, the subsampling view shows the whole decoded bitmap as is and
            // does not load it again in tiles.
            val imageSource = source.tilingDisabled()
            // View work goes to Dispatchers.Main, and this call suspends until the fit coroutine
            // finishes.
            withContext(Dispatchers.Main, PdfImageFitCoroutine(activity, holder, bitmap, imageSource, null) as suspend CoroutineScope.() -> Unit)
        } else {
            withContext(Dispatchers.Main, ErrorReportCoroutine(page, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
