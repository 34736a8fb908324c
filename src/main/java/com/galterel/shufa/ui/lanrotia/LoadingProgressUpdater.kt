/*
 * Progress callback that keeps the loading layout and GIF in place of the image on every update
 * and writes the task's progress text. It ignores the byte counts it is passed.
 */
package com.galterel.shufa.ui.lanrotia

import download.DownloadTask
import utils.setHtmlText
import utils.`显示或隐藏`

class LoadingProgressUpdater(
    private val holder: WorkActivity.ImageViewHolder,
    private val state: DownloadTask
) : (Long, Long) -> Unit {
    override fun invoke(downloaded: Long, total: Long) {
        holder.binding.loadingLayout.`显示或隐藏`(true);
        holder.binding.imageView.`显示或隐藏`(false);
        holder.binding.gifLoading.`显示或隐藏`(true);
        holder.binding.progress.setHtmlText(state.progressText());
        // Turns off the retry click set after an error.
        holder.binding.progress.isClickable = false;
    }
}
