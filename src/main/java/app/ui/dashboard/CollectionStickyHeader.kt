/*
 * Draws a clickable 40dp header row for one group of a collection list. The row shows the filter's
 * chinese label with the group's entry count, plus an expand/collapse icon at the right edge. The
 * caller owns expandedState. Tapping the row flips it, which redraws this header's icon and lets
 * any other reader of the same state show or hide the group.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.WorkFilter
import app.theme.AppColors
import app.resource.annotatedStringFromHtml
import app.lanrotia.ui.horizontalSpacer
import app.ui.tool.ExpandableIcon

class CollectionStickyHeader(val expandedState: MutableState<Boolean>, val entry: Map.Entry<WorkFilter, List<*>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope){
        // The count is wrapped in an HTML small element for annotatedStringFromHtml to render. For
        // example, a group of 12 entries gets "(12)" after its label.
        val title="${entry.key.chinese}<small>(${entry.value.size})</small>"
        Row(modifier = Modifier.background(MaterialTheme.colorScheme.surfaceContainer).fillMaxWidth().padding(horizontal = 0.dp).height(40.dp).clickable {
            expandedState.value=!expandedState.value
        }, verticalAlignment = Alignment.CenterVertically ) {
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = annotatedStringFromHtml(14.sp, title),
                Modifier,
                color = AppColors.surfaceText(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            // This weighted spacer takes all leftover width, which pushes the icon and the 10dp
            // end gap to the right edge.
            Spacer(Modifier.weight(1f))
            ExpandableIcon(expandedState.value)
            horizontalSpacer(width = 10.dp)
        }
    }
}
