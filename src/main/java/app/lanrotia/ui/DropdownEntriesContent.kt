/*
 * Draws one tappable row per SortOrder value inside a column, each with an icon and a label. The
 * row whose mode equals currentOrder is shown as selected, with a larger, underlined,
 * medium-weight label. Each row's tap goes to a UiEventHandler built from the view model, that
 * row's mode, the expanded state and 3. Rows are separated by light dividers.
 */
package app.lanrotia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.LightHorizontalDivider
import app.resource.loadPainter
import app.theme.AppColors
import app.ui.compose.UiEventHandler
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

@Composable
fun ColumnScope.DropdownEntriesContent(currentOrder: MutableState<out SortOrder?>, viewModel: LanrotiaMainViewModel,
                                       expanded: MutableState<Boolean>) {
    // The index sets the colour of both the icon and the label, so the colours follow the
    // declaration order of SortOrder; reordering the entries recolours the rows.
    SortOrder.entries.forEachIndexed { index, mode ->
        val isSelected = currentOrder.value == mode
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .clickable(onClick = UiEventHandler(viewModel, mode, expanded, 3))
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(mode.icon.loadPainter(), null, modifier = Modifier.size(16.dp), tint = AppColors.colorForIndex(index))
            Text(
                mode.chinese, fontSize = (if (isSelected) 16 else 15).sp,
                textDecoration = if (isSelected) TextDecoration.Underline else null,
                fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
                color = AppColors.colorForIndex(index),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 5.dp, vertical = 8.dp)
            )
        }
        // The divider is skipped only after the last entry, so n modes get n - 1 dividers.
        if (mode != SortOrder.entries.last()) LightHorizontalDivider(15.dp)
    }
}
