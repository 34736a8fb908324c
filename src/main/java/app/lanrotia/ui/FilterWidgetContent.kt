package app.lanrotia.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.data.ImageFilter
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * The filter panel of the single page's bottom bar: one outlined chip per image filter, the
 * chosen one in the primary colour; a tap picks it. [count] is the bar's refresh key.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FilterWidgetContent(activity: SingleActivity, count: Int, currentFilter: MutableState<ImageFilter>) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 6.dp)) {
        ImageFilter.entries.forEach { filter ->
            val color = if (currentFilter.value == filter) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            Text(
                text = filter.chinese,
                modifier = Modifier.padding(end = 8.dp).border(0.5.dp, color, RoundedCornerShape(5.dp))
                    .clickable { currentFilter.value = filter }.padding(horizontal = 8.dp, vertical = 3.dp),
                color = color,
                fontSize = 13.sp,
            )
        }
    }
}
