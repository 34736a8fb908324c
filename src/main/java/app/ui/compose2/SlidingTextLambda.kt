/*
 * Draws up to three picker rows: the previous item above, the current item, and the next item
 * below. Each row's alpha follows dragOffset relative to pageWidth, with a floor of 0.3. The
 * neighbouring rows are drawn only when the index has a neighbour on that side.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.locale.CoroutineTimers

class SlidingTextLambda(
    private val index: Int,
    private val textProvider: (Any) -> String,
    private val items: List<Any>,
    private val modifier: Modifier,
    private val spacing: Float,
    private val dragOffset: Float,
    private val pageWidth: Float
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The body is skipped only when flags masked with 11 equal 2 and the composer reports that
        // it may skip.
        if (((flags and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The group wraps only the conditional previous row, so the calls that follow keep
            // stable positions whether or not it is drawn.
            composer.startReplaceableGroup(1623018469)
            if (index > 0) {
                // For example, with dragOffset 60 and pageWidth 200, the previous row gets
                // max(0.3, 0.3), the current row gets 0.7, and the next row gets the floor of 0.3,
                // since -0.3 is lower.
                CoroutineTimers.PickerItem(
                    textProvider(items[index - 1]),
                    modifier
                        .offset(y = (-spacing).dp)
                        .alpha(maxOf(0.3f, dragOffset / pageWidth)),
                    composer,
                    0
                )
            }
            composer.endReplaceableGroup()
            CoroutineTimers.PickerItem(
                textProvider(items[index]),
                modifier
                    .alpha(maxOf(0.3f, 1f - kotlin.math.abs(dragOffset) / pageWidth)),
                composer,
                0
            )
            // The next row is drawn only when index is not the last position in items.
            if (index < items.size - 1) {
                CoroutineTimers.PickerItem(
                    textProvider(items[index + 1]),
                    modifier
                        .offset(y = spacing.dp)
                        .alpha(maxOf(0.3f, -dragOffset / pageWidth)),
                    composer,
                    0
                )
            }
        }
    }
}
