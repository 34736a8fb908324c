/*
 * Renders one Tab per entry in PuzzleSetting.tabItems, with the selection held in a caller-owned
 * MutableIntState that is shared with whatever reads the chosen tab.
 */
package app.ui.tool

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.tool.PuzzleSetting as SettingItem

@Composable
private fun PuzzleTabRow(selectedTab: MutableIntState) {
    val tabTitles = SettingItem.tabItems
    // Clicking writes the tab's position into the shared state; the tab whose index equals that
    // value shows full white, and the others show half-transparent white.
    tabTitles.forEachIndexed { index, t ->
        Tab(
            selected = selectedTab.intValue == index,
            onClick = { selectedTab.intValue = index },
            selectedContentColor = Color.White,
            unselectedContentColor = Color.White.copy(alpha = 0.5f)
        ) {
            // maxLines = 1 keeps each title on a single line.
            Text(
                t.tabTitle, Modifier
                    .wrapContentSize()
                    .padding(horizontal = 5.dp, vertical = 6.dp),
                maxLines = 1
            )
        }
    }
}
