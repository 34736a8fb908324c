/*
 * Stacks the placeables vertically, each top at the summed heights of those before it, and centers
 * each horizontally within the width held in maxWidthRef.
 */
package app.view.compose

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class CenteredPlacer(
    val items: List<Placeable>,
    val maxWidthRef: Ref.IntRef
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        var yPos = 0
        items.forEachIndexed { _, itemPlaceable ->
            val xPos = (maxWidthRef.element - itemPlaceable.measuredWidth) / 2
            with(p1) { itemPlaceable.place(x = xPos, y = yPos) }
            yPos += itemPlaceable.height
        }
    }
}
