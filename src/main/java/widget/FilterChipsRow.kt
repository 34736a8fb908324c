/*
 * Draws one clickable chip for each ComponentCategory entry from the home view model's filter
 * state. The open page is the view model's filterPage index, which is compared with each
 * category's ordinal. A tap writes that ordinal back, so the highlight follows the tap.
 */
package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.home.HomeViewModel

/**
 * The filter drawer's category chips (结构 / 部首 / 笔画), each with its selection count: the open page
 * is highlighted, a tap opens that category's page.
 */
@Composable
fun FilterChipsRow(viewModel: HomeViewModel) {
    val filter = viewModel.filterState
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        ComponentCategory.entries.forEach { category ->
            val selected = viewModel.filterPage.intValue == category.ordinal
            // The stroke chip adds the picked stroke counts to the picked stroke shapes, so two
            // counts and one shape show a count of 3.
            val count = if (category == ComponentCategory.Stroke) {
                (filter.selectedStrokes.observeAsState().value?.size ?: 0) + (filter.strokes.observeAsState().value?.size ?: 0)
            } else {
                // getValue throws for a category that liveDataMap has no key for; this branch
                // reaches it for Structure and Radical.
                filter.liveDataMap.getValue(category).observeAsState().value?.size ?: 0
            }
            val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            // A zero count shows the bare category name, without parentheses.
            Text(
                text = if (count > 0) "${category.getChinese()}($count)" else category.getChinese(),
                modifier = Modifier.clip(RoundedCornerShape(12.dp))
                    .clickable { viewModel.filterPage.intValue = category.ordinal }
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                color = color,
                fontSize = 13.sp,
                fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
            )
        }
    }
}
