/*
 * Wraps a CoroutineTimers.Picker call as a composable body, passing the stored arguments through
 * unchanged.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.locale.CoroutineTimers

class TextContentLambda(
    private val modifier: Modifier,
    private val textProvider: (Any) -> String,
    private val value: Any,
    private val onClick: (Any) -> Unit,
    private val color: Long,
    private val items: List<Any>,
    private val textStyle: TextStyle,
    private val changedFlags: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {

    /**
     * The composer's changed value is ignored; the stored changedFlags is passed on with its
     * lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        CoroutineTimers.Picker(
            modifier,
            textProvider,
            value,
            onClick,
            color,
            items,
            textStyle,
            composer,
            changedFlags or 1,
            flags
        )
    }
}
