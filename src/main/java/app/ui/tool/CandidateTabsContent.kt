/*
 * Draws one tab per entry and marks as selected the tab whose position equals selectedIndex. Each
 * tab's click handler comes from JiziStartAction, built from its index and the shared dialog,
 * input, list and selection states. CandidateItemContent draws the tab's body.
 */
package app.ui.tool

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun CandidateTabsContent(
    entries: List<Map.Entry<com.galterel.shufa.data.LanrotiaWork, Any?>>,
    selectedIndex: MutableIntState,
    scope: CoroutineScope,
    dialogState: MutableState<Boolean>,
    inputState: MutableState<String>,
    listState: LazyListState,
    selectedState: State<Int>,
    showHints: Boolean
) {
    // Tabs follow list order, so the index i is both the selection key and the value passed to the
    // click action. For example, the third entry is selected when selectedIndex.intValue is 2.
    entries.forEachIndexed { i, entry ->
        Tab(
            selected = selectedIndex.intValue == i,
            onClick = JiziStartAction(i, scope, dialogState, inputState, selectedIndex, listState, selectedState),
            modifier = Modifier.defaultMinSize(minWidth = 5.dp),
            selectedContentColor = Color.White,
            unselectedContentColor = Color.White.copy(0.5f),
            content = {
                CandidateItemContent(entry, showHints, i, selectedIndex)
            }
        )
    }
}
