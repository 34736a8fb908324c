/*
 * Picks one of three composables by mode and casts the untyped arg to the type that composable
 * expects.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import app.ui.dashboard.RecommendItem
import app.ui.home.CalligrapherHeader
import com.galterel.shufa.util.AppRecommendItem

class ComposeDispatchLambda(
    private val changedBase: Int,
    private val extraInt: Int,
    private val mode: Int,
    private val arg: Any?,
) {
    @Composable
    fun Content() {
        // Any mode other than 0 or 1 falls to the string header; a mismatched arg type throws
        // ClassCastException.
        when (mode) {
            0 -> viewButton(arg as () -> Unit)
            1 -> RecommendItem(arg as AppRecommendItem, changedBase)
            else -> CalligrapherHeader(arg as String, changedBase)
        }
    }
}
