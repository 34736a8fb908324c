/*
 * Draws a header for a character group, with the character as text and the group's size as the
 * item count, on the surfaceContainer background with no shadow.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class StickyHeaderContent(
    private val char: Char,
    private val data: List<*>
) : @Composable (LazyItemScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The LazyItemScope is not used. data is only counted, so its element type does not
        // matter.
        JhzHeaderView(
            text = char.toString(),
            itemCount = data.size,
            shadowRadius = 0.dp,
            backgroundColor = MaterialTheme.colorScheme.surfaceContainer
        )
    }
}
