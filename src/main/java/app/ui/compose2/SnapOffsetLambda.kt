/*
 * Kind 0 rounds a scroll offset to a multiple of step, while other kinds return an IntOffset moved
 * down by step rounded to whole pixels.
 */
package app.ui.compose2

import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs
import kotlin.math.roundToInt

class SnapOffsetLambda(
    val step: Float,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val current = (value as Number).toFloat()
            val offsetWithinItem = current % step
            // Snap to the nearest of the previous, current or next step
            val target = listOf(-step, 0f, step).minByOrNull {
                abs(it - offsetWithinItem)
            }!!
            // With step 40, 95 leaves 15 and picks 0, giving 80, while 115 leaves 35 and picks 40,
            // giving 120.
            step * (current / step).toInt() + target
        }
        else -> IntOffset(0, step.roundToInt())
    }
}
