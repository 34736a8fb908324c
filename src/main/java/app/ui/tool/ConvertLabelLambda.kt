package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Fixed label for row content, shown at 14 sp and normal weight. The label text is written as
 * Unicode escapes.
 */
object ConvertLabelLambda : @Composable (RowScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    /** This label itself, under the name the Java lambda holders read. */
    @JvmField
    val instance: Any = this

    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "\u8F49\u70BA\u7E41\u9AD4",
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
