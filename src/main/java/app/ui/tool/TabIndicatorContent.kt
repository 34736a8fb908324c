/*
 * Draws a 2dp secondary-brand indicator under the selected tab, positioned through
 * tabIndicatorOffset.
 */
package app.ui.tool

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.getSecondBrand
import app.view.compose.TabPosition2
import app.view.compose.tabIndicatorOffset

@Composable
fun TabIndicatorContent(tabPositions: List<TabPosition2>, selectedIndex: MutableIntState) {
    // An index past the end falls back to the first tab, for example index 3 with three positions
    // uses position 0; the list must not be empty.
    TabRowDefaults.SecondaryIndicator(
        Modifier.tabIndicatorOffset(tabPositions[if (selectedIndex.intValue < tabPositions.size) selectedIndex.intValue else 0]),
        height = 2.dp,
        color = MaterialTheme.colorScheme.getSecondBrand()
    )
}
