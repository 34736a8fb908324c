package app.ui.tool

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.view.compose.TabPosition2
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

internal class CharRecord(private val scrollState: ScrollState, private val charState: MutableIntState, private val density: Density, private val tabsState: State<List<TabPosition2>>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // ScrollState offsets are pixels: the selected author tab's left edge (dp) in pixels. A
        // negative stored value such as -1 scrolls to the first tab, and a tab not measured yet to
        // the top.
        val idx = max(charState.intValue, 0)
        val tabs = tabsState.value
        scrollState.scrollTo(if (idx < tabs.size) density.toPx(tabs[idx].left).toInt() else 0)
    }
}
