/*
 * Lays out a tab label as one row that fills the tab's height, centred vertically with 10 dp of
 * side padding. The selected label is one sp larger (16 against 15) and medium weight. The caller
 * supplies the colour, so selection does not change it here.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.TabItemContent(
    selected: Boolean,
    label: String,
    color: Color
) {
    // With zero vertical padding, fillMaxHeight spans the whole tab and CenterVertically centres
    // the text within it.
    Row(
        Modifier
            .fillMaxHeight()
            .padding(horizontal = 10.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = color,
            fontSize = if (selected) 16.sp else 15.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
        )
    }
}
