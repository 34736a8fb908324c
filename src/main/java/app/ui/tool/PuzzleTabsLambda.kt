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
class PuzzleTabsLambda(
    private val types: List<PuzzleLayout>,
    private val contentColor: Color,
    private val selectedType: MutableState<PuzzleLayout>
) : @Composable (RowScope) -> Unit {
  /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
  @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
  @Composable
  override fun invoke(scope: RowScope) = with(scope) {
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
}
