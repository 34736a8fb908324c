/*
 * Settles an item list after a fling. It predicts where exponential decay would stop, rounds that
 * offset to a whole item with SnapOffsetLambda and animates there. Finally it turns the end offset
 * into an item count, reports the chosen item and resets the offset.
 */
package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import kotlinx.coroutines.CoroutineScope

class FlingSettleCoroutine(
    val state: Animatable<Float, AnimationVector1D>,
    val velocity: Float,
    val items: List<Any?>,
    val current: Any?,
    val itemHeight: Float,
    val onSettled: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A frictionMultiplier of 20 stops the decay far sooner than the default of 1.
        val decay = exponentialDecay<Float>(frictionMultiplier = 20f)
        val offsetTarget = SnapOffsetLambda(
            itemHeight,
            0
        )(
            decay.calculateTargetValue(
                state.value,
                velocity
            )
        ) as Float?
        val remainder = if (offsetTarget != null) {
            state.animateTo(offsetTarget, initialVelocity = velocity)
        } else {
            state.animateDecay(velocity, decay)
        }
        // toInt truncates toward zero: an end offset of 90 with itemHeight 40 moves 2 items.
        val itemsOffset = (remainder.endState.value / itemHeight).toInt()
        // A positive offset selects an earlier item: current at index 5 with itemsOffset 2 picks
        // index 3, and the result is clamped to 0 through size - 1.
        val selectedIndex = maxOf(0, minOf(items.indexOf(current) - itemsOffset, items.size - 1))
        onSettled(items[selectedIndex])
        // The offset returns to 0 only after onSettled has received the new item.
        state.snapTo(0f)
    }
}
