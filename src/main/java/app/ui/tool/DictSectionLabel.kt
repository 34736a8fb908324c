package app.ui.tool

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The small outlined tag before a variant-dictionary section (正体字, 台湾字典, 高丽藏异体), which
 * app/lanrotia/ui/ScreenLambda.kt draws as DictViewsKt.sectionLabel(text, composer).
 */
@Composable
fun sectionLabel(text: String) {
    Text(
        text = text,
        fontSize = 12.sp,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier
            .border(0.5.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(3.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp),
    )
}
