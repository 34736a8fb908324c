/*
 * Draws the tab row's selection underline: a 1.5 dp secondary indicator in the second brand color,
 * offset to the position of the currently selected tab.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.getSecondBrand

class TabIndicatorContent(private val selectedTab: MutableIntState) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        val indicatorModifier = with(TabRowDefaults) {
            // Reading intValue here makes the indicator recompose when the selection changes; an
            // index outside tabPositions throws IndexOutOfBoundsException.
            Modifier.tabIndicatorOffset(tabPositions[selectedTab.intValue])
        }
        TabRowDefaults.SecondaryIndicator(
            modifier = indicatorModifier,
            height = 1.5.dp,
            color = getSecondBrand(MaterialTheme.colorScheme),
        )
    }
}
