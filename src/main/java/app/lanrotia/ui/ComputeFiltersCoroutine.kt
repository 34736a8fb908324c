/*
 * A suspend function object that applies every FontStyle2 filter to a cropped bitmap and, only on
 * a VIP refresh, every FontCategory analysis as well. It stores each result under its style or
 * category object, then passes the whole map to Segment on the main thread.
 */
package app.lanrotia.ui

import android.graphics.Bitmap
import app.calligraphy.tools.FontCategory
import app.calligraphy.tools.FontStyle2
import app.util2.addVipWatermark
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComputeFiltersCoroutine(
    val croppedBitmap: Bitmap,
    val isVipRefresh: Boolean,
    val viewModel: AnalyzeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Keys mix FontStyle2 and FontCategory entries, which is why the key type is Any.
        val outputs = HashMap<Any, Bitmap>()
        for (style in FontStyle2.entries) {
            var filtered = style.addFilter(croppedBitmap, null)
            // Items marked by isVipItem have a watermark drawn over their result before it is
            // stored.
            if (isVipItem(style)) {
                filtered = addVipWatermark(filtered)
            }
            outputs[style] = filtered
        }
        if (isVipRefresh) {
            for (category in FontCategory.entries) {
                var result = category.doAnalysis(croppedBitmap, viewModel.analysisTag)
                if (isVipItem(category)) {
                    result = addVipWatermark(result)
                }
                outputs[category] = result
            }
        }
        // hand the results over on the main thread
        withContext(Dispatchers.Main, Segment(viewModel, croppedBitmap, isVipRefresh, outputs))
    }
}
