/*
 * Holds a label string as a composable function value, and invoking it draws the text on one line
 * at 12sp in medium weight.
 */
package app.ui.tool

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class SegmentLabelContent(
    private val text: String
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    /**
     * maxLines = 1 cuts longer labels off at a single line rather than wrapping them.
     */
    @Composable
    override fun invoke() {
        Text(
            text = text,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1
        )
    }
}
