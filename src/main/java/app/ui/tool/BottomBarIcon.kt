/*
 * Draws the bottom-bar icon for one PuzzleLayout as a composable function object. The item's icon
 * resource is loaded as a painter, and it is tinted and sized from the constructor values.
 */
package app.ui.tool

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.loadPainter

class BottomBarIcon(
    private val item: PuzzleLayout,
    private val iconSize: Dp,
    private val tint: Color
) : @Composable (() -> Unit) {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    @Composable
    override fun invoke() {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        // Padding comes before size in the modifier chain, so the 2 dp gap lies outside iconSize
        // and the icon takes iconSize plus 2 dp of height.
        Icon(
            painter = loadPainter(item.icon),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 2.dp).size(iconSize),
            tint = tint
        )
    }
}
