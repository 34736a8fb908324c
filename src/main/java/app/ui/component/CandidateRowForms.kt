package app.ui.component

import android.view.MotionEvent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.tool.CandidateItemContent2
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.tool.JiziActivity

/** The candidate row's items: one CandidateItemContent2 cell per candidate single. */
fun CharRowItems(
    characters: List<LanrotiaSingle>,
    groupEnds: ArrayList<Int>,
    panelState: State<*>,
    activity: JiziActivity,
    pageIndex: MutableIntState,
    authorIndex: MutableIntState,
): LazyListScope.() -> Unit = {
    val cell = CandidateItemContent2(characters, groupEnds, panelState, activity, pageIndex, authorIndex)
    items(characters.size) { i -> cell(this, i) }
}

/**
 * Touch filter of the candidate row: a touch on the row ends any programmatic tab sync in progress
 * ([selectedChar] cleared), then lets the row handle the event.
 */
class PanelTouchHandler(
    private val selectedChar: MutableState<Boolean>,
    private val authorState: MutableState<*>,
    private val kind: Int,
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) selectedChar.value = false
        return false
    }
}
