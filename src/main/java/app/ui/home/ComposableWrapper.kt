/*
 * Wraps a ComposableContent as a composable function value that renders one of three lists, chosen
 * by variant.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.compose.updateChangedFlags
import widget.ComposableContent

internal class ComposableWrapper(
    private val content: ComposableContent,
    private val changedFlags: Int,
    private val variant: Int,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changedFallback: Int) {
        // Bit 1 is ORed into the stored flags before updateChangedFlags; the changedFallback
        // passed at call time is ignored.
        val changed = updateChangedFlags(changedFlags or 1)
        // The variant selects which list gets recomposed
        when (variant) {
            // Any variant other than 0 or 1, such as 2 or -1, falls through to structureList.
            0 -> radicalList(content, composer, changed)
            1 -> strokeList(content, composer, changed)
            else -> structureList(content, composer, changed)
        }
    }
}
