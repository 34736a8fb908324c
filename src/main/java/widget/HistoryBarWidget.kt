/*
 * Reads the page's search history through HistoryRepository.logsState, keyed by the view model's
 * getHistorySource. It lays the history out as a horizontally scrolling row of tappable keyword
 * chips.
 */
package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.HistoryRepository
import com.galterel.shufa.model.BaseViewModel

/** The recent searches of the view model's page as a row of keywords; a tap hands the keyword to [onClick]. */
@Composable
fun HistoryBarWidget(viewModel: BaseViewModel, onClick: (String) -> Unit) {
    val logs = HistoryRepository.logsState(viewModel.getHistorySource()).value
    // With no logs nothing is emitted, so the bar takes no space, not even its top padding.
    if (logs.isEmpty()) return
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Repeated texts are dropped, keeping the first occurrence in log order, and then at most
        // 20 are shown; logs 永, 和, 永 give the chips 永 and 和.
        items(logs.map { it.text }.distinct().take(20)) { keyword ->
            Text(
                text = keyword,
                modifier = Modifier.clip(RoundedCornerShape(10.dp)).clickable { onClick(keyword) }
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
