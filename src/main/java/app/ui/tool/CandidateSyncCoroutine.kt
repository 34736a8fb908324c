/*
 * After a short delay, either consumes a pending expanded flag or moves the highlight to the
 * selected candidate and scrolls to it. The scroll runs through CharRecord on the main dispatcher.
 */
package app.ui.tool

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.view.compose.TabPosition2
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CandidateSyncCoroutine(expandedFlag: MutableState<Boolean>, candidateSource: State<*>, selectedIndex: MutableIntState, highlightIndex: MutableIntState, scrollState: ScrollState, density: Density, authorTabs: State<List<TabPosition2>>) {
    delay(100)
    // If the flag is set, this run only clears it and skips both the highlight and the scroll.
    if (expandedFlag.value) {
        expandedFlag.value = false
    } else {
        // The selected index is mapped to a list position through the item state read from
        // candidateSource. CharRecord reads that position back from highlightIndex when it
        // scrolls.
        val position = JiziActivity.readItemState(candidateSource).positionOf(selectedIndex.intValue)
        highlightIndex.intValue = position
        // Short pause before scrolling to the new position on the main thread
        Thread.sleep(100)
        val scrollTask = CharRecord(scrollState, highlightIndex, density, authorTabs)
        // CharRecord is the block given to withContext, so this function resumes only after the
        // scroll step finishes on Main.
        withContext(Dispatchers.Main, scrollTask)
    }
}
