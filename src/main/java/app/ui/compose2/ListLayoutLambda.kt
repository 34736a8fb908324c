/*
 * Pairs a list with a kind so one class serves as several lambdas. Kind 0 places measured
 * Placeables in a vertical stack, kind 1 adds one lazy-list item per element, and other kinds read
 * the element at an index.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.compose2.itemLambdaInstance as composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import app.ui.compose2.RowItemsContent

class ListLayoutLambda(
    val items: List<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scope = value as Placeable.PlacementScope
            // Stack the placeables vertically
            items.fold(0) { offset, placeable ->
                placeable as Placeable
                // Each placeable sits at the running y offset, which then grows by its height, so
                // heights 20, 30 and 10 give y values of 0, 20 and 50.
                with(scope) { placeable.placeRelative(0, offset) }
                offset + placeable.height
            }
            Unit
        }
        1 -> {
            val scope = value as LazyListScope
            scope.items(
                count = items.size,
                itemContent = composableLambdaInstance(
                    -422689084,
                    true,
                    RowItemsContent(items)
                )
            )
            Unit
        }
        else -> {
            // The element at the given index is read, which throws if the index is out of range,
            // and null is returned.
            items[(value as Number).toInt()]
            null
        }
    }
}
