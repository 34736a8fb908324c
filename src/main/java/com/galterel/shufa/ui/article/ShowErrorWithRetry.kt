/*
 * Error callback that hides the loading animation and turns the progress text into a red,
 * localized prompt. Tapping the prompt retries the page through ActivityRetryListener.
 */
package com.galterel.shufa.ui.article

import callbacks.ActivityRetryListener
import app.resource.localize
import utils.setHtml
import utils.setVisible
import download.DownloadTask as UnitValue

class ShowErrorWithRetry(private val holder: PdfActivity.ImageViewHolder, private val activity: PdfActivity, private val page: UnitValue) :
    (String) -> Unit {

    override operator fun invoke(it: String) {
        holder.run {
            binding.gifLoading.setVisible(false)
            binding.progress.run {
                setHtml("<font color='#FF0000'>" + "download_error_click_retry".localize() + "</font>")
                // Setting a click listener also makes the view clickable. This undoes the
                // isClickable = false that ShowLoadingState sets while loading.
                setOnClickListener(ActivityRetryListener(activity, page))
            }
        }
    }
}
