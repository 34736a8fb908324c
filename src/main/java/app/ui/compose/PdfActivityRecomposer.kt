/*
 * Composable callable bound to a PdfActivity. Index 0 renders the whole navigation bar, and any
 * other index renders only the activity's overflow menu.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.article.PdfActivity

class PdfActivityRecomposer(val activity: PdfActivity, val index: Int) {
    @Composable
    operator fun invoke() {
        if (index == 0) {
            PdfNavigationBarContent(activity)
            return
        }
        activity.OverflowMenu()
    }
}
