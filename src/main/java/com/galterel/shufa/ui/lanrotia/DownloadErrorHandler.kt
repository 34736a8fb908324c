/*
 * Serves as a download error callback: it updates the loading views, writes a red localized retry
 * message into the progress text and makes that text restart the download when clicked.
 */
package com.galterel.shufa.ui.lanrotia

import download.DownloadTask
import utils.setHtmlText
import app.resource.localize as zh
import utils.`显示或隐藏`

class DownloadErrorHandler(
    private val holder: WorkActivity.ImageViewHolder,
    private val activity: WorkActivity,
    private val state: DownloadTask
) : (String) -> Unit {
    override fun invoke(error: String) {
        holder.binding.gifLoading.`显示或隐藏`(false);
        holder.binding.loadingLayout.`显示或隐藏`(true);

        holder.binding.progress.setHtmlText("<font color='#FF0000'>" + zh("download_error_click_retry") + "</font>");
        // Setting this listener makes the view clickable again; LoadingProgressUpdater turns
        // isClickable off on the next progress update.
        holder.binding.progress.setOnClickListener { retryDownload(activity, state) }
    }
}
