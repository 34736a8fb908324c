/*
 * Lays out a tab strip that scrolls sideways, using SubcomposeLayout. Tabs are measured first at
 * their natural widths, and their dp offsets are collected as TabPosition2 values. The divider and
 * the indicator are subcomposed during placement, so they are sized to the finished row.
 */
package app.ui.widget

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.view.compose.TabPosition2

/**
 * A horizontally scrolling row of tabs driven by an outside [scrollState], so callers can scroll it
 * to a tab themselves. [indicator] gets every tab's position (left and width in dp) and is laid over
 * the whole row; [divider] sits along the bottom.
 */
@Composable
fun ScrollingTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    containerColor: Color,
    edgePadding: Dp,
    indicator: @Composable (List<TabPosition2>) -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit,
) {
    Surface(modifier = modifier, color = containerColor) {
        // The layout's width comes from the tabs rather than the parent, and clipToBounds keeps
        // the children drawn inside the row.
        SubcomposeLayout(Modifier.horizontalScroll(scrollState).clipToBounds()) { constraints ->
            val padding = edgePadding.roundToPx()
            // Tabs get only the row's height bounds and no width limit, so each one takes its own
            // width.
            val tabConstraints = Constraints(minHeight = constraints.minHeight, maxHeight = constraints.maxHeight)
            val tabPlaceables = subcompose("tabs", tabs).map { it.measure(tabConstraints) }
            val positions = ArrayList<TabPosition2>()
            var x = padding
            for (p in tabPlaceables) {
                // With 16px padding at density 2, the first tab's left edge is 8dp.
                positions.add(TabPosition2(x.toDp().value, p.width.toDp().value, p.width.toDp().value))
                x += p.width
            }
            // For example, three 100px tabs with 16px padding give 332px, yet the row still widens
            // to a bounded minWidth.
            val width = maxOf(x + padding, if (constraints.hasBoundedWidth) constraints.minWidth else 0)
            // With no tabs, the height is 0.
            val height = tabPlaceables.maxOfOrNull { it.height } ?: 0
            layout(width, height) {
                var left = padding
                for (p in tabPlaceables) {
                    p.placeRelative(left, 0)
                    left += p.width
                }
                subcompose("divider", divider).forEach {
                    // The divider spans the full width and is placed on the bottom edge.
                    val d = it.measure(Constraints(minWidth = width, maxWidth = width, maxHeight = height))
                    d.placeRelative(0, height - d.height)
                }
                // The indicator is placed last, so it draws over the tabs and the divider.
                subcompose("indicator") { indicator(positions) }.forEach {
                    it.measure(Constraints.fixed(width, height)).placeRelative(0, 0)
                }
            }
        }
    }
}
