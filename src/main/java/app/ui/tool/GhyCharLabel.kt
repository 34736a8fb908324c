package app.ui.tool

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Draws the single character ch as 14 sp medium text.
 */
internal class GhyCharLabel(
    private val ch: Char,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = ch.toString(),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            fontSize = 14.sp,
        )
    }
}
