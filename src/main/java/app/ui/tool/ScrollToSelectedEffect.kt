/*
 * Scrolls a scroll container to the tab that matches the current index. A set selection flag makes
 * one call skip the scroll.
 */
package app.ui.tool

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import com.galterel.shufa.ui.tool.JiziActivity
import app.view.compose.TabPosition2

class ScrollToSelectedEffect(
    private val density: Density,
    private val scrollState: ScrollState,
    private val selectedState: MutableState<Boolean>,
    private val offsetState: State<Int>,
    private val indexState: State<Int>,
    private val targetIndexState: MutableIntState,
    private val itemsState: MutableState<List<TabPosition2>>,
) {
    suspend operator fun invoke() {
        // A set flag is consumed by this call: it is cleared and nothing scrolls, so the next call
        // scrolls again.
        if (!selectedState.value) {
            val mappedIndex = JiziActivity.readItemState(offsetState).mapIndex(indexState.value)
            targetIndexState.intValue = mappedIndex
            val items = itemsState.value
            // An out-of-range index, such as 5 with 5 items, skips the scroll but still stores the
            // target index.
            if (mappedIndex < items.size) {
                // The tab's left edge is converted to pixels through the density and truncated to
                // Int for the scroll offset.
                val targetX = density.toPx(items[mappedIndex].left)
                scrollState.animateScrollTo(targetX.toInt())
            }
        } else {
            selectedState.value = false
        }
    }
}
