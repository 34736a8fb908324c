package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Fixed label for converting to simplified, at 14sp and normal weight.
 */
internal object ConvertToSimplifiedLabel {
    /** This label as a composable (RowScope) lambda, for the Java lambda holders. */
    @JvmField
    val instance: Any = @Composable { row: RowScope -> invoke(row) }

    @Composable
    fun invoke(row: RowScope) {
        Text(
            "转为简体",
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
