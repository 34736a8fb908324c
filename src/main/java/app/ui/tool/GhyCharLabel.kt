/*
 * Composable function object that draws one character as 14sp medium-weight text. Its
 * `invokeErased` forwards the untyped call to `ErasedInvoke`, and that call lands on `invoke`.
 */
package app.ui.tool

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class GhyCharLabel(
    private val ch: Char,
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    @Composable
    override fun invoke() {
        Text(
            text = ch.toString(),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            fontSize = 14.sp,
        )
    }
}
