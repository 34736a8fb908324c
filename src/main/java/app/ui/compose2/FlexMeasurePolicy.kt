/*
 * Gives two measure policies in one class, selected by kind, with content cast to the matching
 * type. Kind 0 stacks children vertically, writes the second child's width into a Dp state and
 * sizes the layout from that state. Any other kind lays out a confirm dialog's children in a
 * centered column. The width comes from the child tagged "message", optionally widened to the last
 * child, with a 200 dp floor.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.resource.UiHelper
import widget.ConfirmDialogState
import kotlin.jvm.internal.Ref

class FlexMeasurePolicy(
    private val content: Any,
    private val kind: Int
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        when (kind) {
            0 -> {
                // Every child is measured with the incoming constraints unchanged.
                val placeables = measurables.map { measurable -> measurable.measure(constraints) }
                // This width comes from the second child, so at least two measurables are needed;
                // with fewer, first() throws.
                val width = placeables.drop(1).first().width
                val columnState = content as MutableState<androidx.compose.ui.unit.Dp>
                columnState.value = width.toDp()
                // The width goes out to the state as Dp and is read back and converted to pixels,
                // so the layout width follows the value now in the state.
                val targetWidth = columnState.value.toPx().toInt()
                val totalHeight = placeables.sumOf { placeable -> placeable.height }
                return layout(targetWidth, totalHeight) {
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(0, y)
                        y += placeable.height
                    }
                }
            }
            else -> {
                val placeables = ArrayList<Placeable>(measurables.size)
                var maxWidth = 0
                var messageWidth: Placeable? = null
                for (measurable in measurables) {
                    val placeable = measurable.measure(constraints)
                    // Despite its name, maxWidth sums the children's measured heights and becomes
                    // the layout height.
                    maxWidth += placeable.measuredHeight
                    if (measurable.layoutId == "message") {
                        messageWidth = placeable
                    }
                    placeables.add(placeable)
                }
                val confirmDialogState = content as ConfirmDialogState
                // This is the longer of the message and cancelTitle character counts, with null
                // counted as 0.
                val messageWidth1 = java.lang.Math.max(confirmDialogState.message?.length ?: 0, confirmDialogState.cancelTitle?.length ?: 0)
                // Layout fails unless one child has layoutId "message".
                val messagePlaceable = messageWidth!!
                var newWidth = messagePlaceable.measuredWidth + UiHelper.dpToPxInt(30)
                val cancelWidth = placeables.last().measuredWidth
                val finalWidth = Ref.IntRef()
                finalWidth.element = newWidth
                // For example, if 30 dp is 90 px and 200 dp is 600 px, a 400 px message gives 490.
                // With a cancelTitle and more than 5 characters, a 700 px last child raises the
                // width to 700, and the 600 floor leaves it at 700.
                if (confirmDialogState.cancelTitle != null && messageWidth1 > 5) {
                    finalWidth.element = java.lang.Math.max(newWidth, cancelWidth)
                }
                val minWidth = UiHelper.dpToPxInt(200)
                finalWidth.element = java.lang.Math.max(finalWidth.element, minWidth)
                return layout(finalWidth.element, maxWidth) {
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.place(finalWidth.element / 2 - placeable.measuredWidth / 2, y)
                        y += placeable.measuredHeight
                    }
                }
            }
        }
    }
}
