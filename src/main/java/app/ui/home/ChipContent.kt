/*
 * Wraps an AuthorSort state holder and a selected flag as a no-argument composable, so it can fill
 * a content slot; invoking it renders AuthorSortView with selected as its inTitle flag.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ChipContent(
    private val state: MutableState<AuthorSort>,
    private val selected: Boolean,
    private val changed: Int,
    private val number: Int
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)

    @Composable
    override fun invoke() {
        AuthorSortView(sortTypeState = state, inTitle = selected)
    }
}
