package app.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Same placement as [indicatorOffset], under the name the jianhuazi tab bar uses. */
fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition2): Modifier = indicatorOffset(currentTabPosition)

/**
 * A fixed tab row: [tabs] draws the tabs (it gets the tab positions of the last layout),
 * [indicatorSize] the indicator under the selected one ([selectedIndicatorColor] and
 * [indicatorThickness] are the default indicator's look), [divider] (or [divider2]) the line below.
 */
@Composable
fun JiziTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    divider: (@Composable () -> Unit)? = null,
    containerColor: Color = Color.Transparent,
    selectedIndicatorColor: Color = Color.Unspecified,
    indicatorThickness: Dp = Dp.Unspecified,
    divider2: @Composable () -> Unit = {},
    indicatorSize: (@Composable (List<TabPosition2>, Color) -> Unit)? = null,
    divider3: @Composable (List<TabPosition2>) -> Unit,
) {
    val positions = remember { mutableStateOf(emptyList<TabPosition2>()) }
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        indicator = { tabPositions ->
            val list = tabPositions.map { TabPosition2(it.left.value, it.width.value, it.contentWidth.value) }
            val old = positions.value
            val same = old.size == list.size && old.indices.all { old[it].left == list[it].left && old[it].width == list[it].width }
            if (!same) positions.value = list
            if (indicatorSize != null) {
                indicatorSize(list, selectedIndicatorColor)
            } else if (selectedTabIndex in list.indices) {
                androidx.compose.material3.TabRowDefaults.SecondaryIndicator(
                    Modifier.indicatorOffset(list[selectedTabIndex]),
                    height = indicatorThickness,
                    color = selectedIndicatorColor,
                )
            }
        },
        divider = divider ?: divider2,
        tabs = { divider3(positions.value) },
    )
}
