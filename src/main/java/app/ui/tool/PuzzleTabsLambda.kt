package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The puzzle screen's bottom bar items: one BottomNavigationItem per offered layout, showing its
 * icon and name; a tap makes it the selected layout.
 */
fun PuzzleTabsLambda(
    types: List<PuzzleLayout>,
    contentColor: Color,
    selectedType: MutableState<PuzzleLayout>
): @Composable RowScope.() -> Unit = {
    for (type in types) {
        val selected = selectedType.value == type
        val color = if (selected) contentColor else contentColor.copy(alpha = 0.5f)
        BottomNavigationItem(
            selected = selected,
            onClick = { selectedType.value = type },
            icon = BottomBarIcon(type, 24.dp, color),
            label = { PuzzleBottomText(type, color) }
        )
    }
}
