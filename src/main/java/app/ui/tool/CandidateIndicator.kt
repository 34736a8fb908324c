/*
 * Draws a 1.5 dp white underline under the selected candidate tab and writes the tab positions it
 * receives into the shared state.
 */
package app.ui.tool

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.view.compose.TabPosition2
import app.view.compose.indicatorOffset
import com.galterel.shufa.ui.tool.JiziActivity

@Composable
fun CandidateIndicator(
    list: List<TabPosition2>,
    state: MutableState<List<TabPosition2>>,
    selectedIndex: MutableIntState
) {
    val size = JiziActivity.itemSize
    state.value = list
    // An out-of-range selected index, such as 5 with four tabs, falls back to the first tab's
    // position.
    TabRowDefaults.SecondaryIndicator(
        modifier = Modifier.indicatorOffset(list[if (selectedIndex.intValue<list.size)selectedIndex.intValue else 0]),
        height = 1.5.dp,
        color = Color.White
    )
}
