/*
 * Shows the activity's loading animation as the body of a composable lambda, and skips the work
 * when Compose reports that nothing changed. When tracing is active, the call is wrapped in a
 * matching pair of trace start and end events.
 */
package com.galterel.shufa.ui.article

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.locale.AppUtils.LoadingGifView
import app.ui.home.runWithComposer

class ImageViewHolderContent(private val activity: PdfActivity) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, key1: Int) {
        // The group is skipped only when the changed flags, masked, equal 2 and the composer can
        // skip. Otherwise LoadingGifView is run again through runWithComposer.
        if ((key1 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                -937158244,
                key1,
                -1,
                "com.galterel.shufa.ui.article.PdfActivity.ImageViewHolder.<anonymous> (PdfActivity.kt:414)"
            )
            runWithComposer(composer) { LoadingGifView(activity) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
