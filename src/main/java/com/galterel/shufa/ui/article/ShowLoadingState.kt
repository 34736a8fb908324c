/*
 * Progress callback that shows the loading layout and animation, hides the page image, and writes
 * the page's own progressText.
 */
package com.galterel.shufa.ui.article

import utils.setHtml
import utils.setVisible
import download.DownloadTask as UnitValue

class ShowLoadingState(private val holder: PdfActivity.ImageViewHolder, private val page: UnitValue) : (Long, Long) -> Unit {

    override operator fun invoke(nowRead: Long, total: Long) {
        holder.run {
            binding.loadingLayout.setVisible(true)
            binding.imageView.setVisible(false)
            binding.gifLoading.setVisible(true)
            binding.progress.run {
                setHtml(page.progressText())
                // The view stays unclickable while loading, so a retry listener left from an
                // earlier error does not fire.
                isClickable = false
            }
        }
    }
}
