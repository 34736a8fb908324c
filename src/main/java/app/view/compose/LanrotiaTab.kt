package app.view.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/**
 * Flow (wrap) layout policy of [AutoLayoutHelper.autoLayout]: children are placed left to right
 * with [xGap] px between them and wrap to a new line, [yGap] px below the previous one, when the
 * next child would pass the maximum width. The arrangement (placeables, their offsets, total
 * height, gaps) is reported to [onInput] as a [ScriptType] before it is placed; [supplier] is
 * kept for the caller's restart and not read here.
 */
class LanrotiaTab(
    private val supplier: Function0<*>?,
    private val xGap: Int,
    private val onInput: Function1<Any?, *>?,
    private val yGap: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else Int.MAX_VALUE
        val placeables = ArrayList<Placeable>(measurables.size)
        val coordinates = ArrayList<IntOffset>(measurables.size)
        var x = 0
        var y = 0
        var lineHeight = 0
        var usedWidth = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(childConstraints)
            if (x > 0 && x + placeable.width > maxWidth) {
                x = 0
                y += lineHeight + yGap
                lineHeight = 0
            }
            placeables.add(placeable)
            coordinates.add(IntOffset(x, y))
            usedWidth = maxOf(usedWidth, x + placeable.width)
            lineHeight = maxOf(lineHeight, placeable.height)
            x += placeable.width + xGap
        }
        val totalHeight = y + lineHeight
        onInput?.invoke(ScriptType(placeables, coordinates, totalHeight, xGap, yGap))
        val width = usedWidth.coerceIn(constraints.minWidth, maxOf(constraints.minWidth, constraints.maxWidth))
        val height = totalHeight.coerceIn(constraints.minHeight, maxOf(constraints.minHeight, constraints.maxHeight))
        return layout(width, height) {
            placeables.forEachIndexed { i, placeable -> placeable.place(coordinates[i]) }
        }
    }
}
