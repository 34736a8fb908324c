/*
 * Wraps a call to ExpandableIcon as a composable with no arguments. The three values fixed at
 * construction can be passed around as content and reach ExpandableIcon unchanged on each
 * composition.
 */
package app.ui.tool

import androidx.compose.runtime.Composable

class ForwardedIndicatorContent(
    private val isFromForwardedTag: Boolean,
    private val fontSize: Float,
    private val color: Long
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    @Composable
    override fun invoke() {
        ExpandableIcon(isFromForwardedTag, fontSize, color)
    }
}
