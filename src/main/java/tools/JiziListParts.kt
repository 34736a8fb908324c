package tools

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.tool.HistoryItemContent
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.JiziPageViewModel

// List pieces of the tool screens that app.ui.actions.UiActionHandler (kinds 9 to 12) builds.

/** Space above and below the jizi candidate grid. */
object JiziSingletons {
    val header: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(10.dp)) }
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(30.dp)) }
}

/** Space after the last section of a sectioned list. */
object SectionSingletons {
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(30.dp)) }
}

/** The heading of one section: its key. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SectionHeader(entry: Map.Entry<*, *>, model: BaseViewModel) {
    Text(
        text = entry.key.toString(),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium
    )
}

/** The entries of one section, one line each. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SectionItems(entry: Map.Entry<*, *>, list: List<*>, model: BaseViewModel) {
    val items = entry.value as? Iterable<*> ?: listOf(entry.value)
    for (item in items) {
        Text(
            text = item.toString(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp
        )
    }
}

/** Row index of the jizi history list: the page's history row. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.JiziPageItem(list: List<*>, model: JiziPageViewModel, context: Context, index: Int) {
    HistoryItemContent(list as List<HistoryLog>, model, context)(this, index)
}

/** Scrolls the jianhuazi list to item index. */
@Suppress("UNUSED_PARAMETER")
suspend fun scrollToIndex(listState: LazyListState, model: JhzViewModel, index: Int) {
    listState.scrollToItem(index)
}
