package app.ui.tool

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class SegmentLabelContent(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // maxLines = 1 keeps a long label from wrapping and growing the segment.
        Text(
            text = text,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1
        )
    }
}
