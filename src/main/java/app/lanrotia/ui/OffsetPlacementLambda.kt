/*
 * Places a measured child shifted left and up by two Dp offsets, converted to pixels with the
 * measure scope's density.
 */
package app.lanrotia.ui

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class OffsetPlacementLambda(val placeable: Placeable, val measureScope: MeasureScope, val offsetX: Dp, val offsetY: Dp) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Values are truncated after conversion, so 4 dp at density 2.5 gives 10 px, placed at
            // -10.
            placeable.placeRelative(-measureScope.run { offsetX.toPx() }.toInt(), -measureScope.run { offsetY.toPx() }.toInt())
        }
    }
}
