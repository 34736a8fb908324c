/*
 * Draws one tab label: the tab's chinese name, or a fixed fallback text when the tab is null. Its
 * frame, colour, size and weight change with selection.
 */
package app.lanrotia.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.CalligraphyScript

@Composable
internal fun ColumnScope.TabLabel(
    selected: Boolean,
    tab: CalligraphyScript?,
) {
    var tag = Modifier.padding(all = 2.dp).wrapContentSize()
    // The selected tab gets a rounded primary-coloured frame
    val unit = if (selected) {
        tag.border(width = 1.dp, color = MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(5.dp))
    } else {
        tag
    }
    // Modifier order matters here. The outer 2dp padding sits outside the optional border, and
    // this 8dp/2dp padding sits inside it around the text.
    tag = unit.padding(horizontal = 8.dp, vertical = 2.dp)
    val alignment = Alignment.Top
    Row(modifier = tag,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = alignment) {
            val sectionName = tab?.chinese ?: "\u5168\u90e8"
            // When selected, the text uses the primary colour at 15sp Medium. Otherwise it uses
            // onSurfaceVariant at 14sp Normal.
            val result = if (selected) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
            val fontSize = if (selected) {
                15.sp
            } else {
                14.sp
            }
            val fontWeight = if (selected) {
                FontWeight.Medium
            } else {
                FontWeight.Normal
            }
            Text(text = sectionName, color = result, fontSize = fontSize, fontWeight = fontWeight)
        }
}
