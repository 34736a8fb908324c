package home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.HistoryRepository
import app.ui.home.RadicalBadgeItem
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.ui.home.HomeViewModel
import widget.ComponentCategory
import widget.ComposableContent

// The home tab's filter-list pieces the list builders (app.ui.actions.UiActionHandler kinds 5, 6
// and the text search) compose.

/** Cell size and gap of the radical grid. */
object HomeDimens {
    val itemSize = 40.dp
    val itemSpacing = 10.dp
}

/** The heading of one radical group ("N画", "难检字", "其他"). */
@Composable
fun GroupHeader(key: Any?) {
    Text(
        text = key.toString(),
        modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 10.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium
    )
}

/** One radical of the grid: its badge tile; a tap selects it in the filter. */
@Composable
fun GroupGridItem(item: Any?, state: State<*>, filter: ComposableContent) {
    RadicalBadgeItem(state, filter)(HomeDimens.itemSize, 0, item.toString())
}

/** Row index of list: a value of the open filter category, toggled in the filter on tap. */
@Composable
fun FilterListItem(list: List<*>, filter: ComposableContent, state: State<*>, index: Int) {
    val value = list[index].toString()
    val category = ComponentCategory.entries[filter.category.intValue]
    val selected = (state.value as? List<*>)?.contains(value)
        ?: filter.liveDataMap.getValue(category).value.orEmpty().contains(value)
    Text(
        text = value,
        modifier = Modifier.fillMaxWidth()
            .clickable { filter.openCategory(category, value) }
            .padding(horizontal = 15.dp, vertical = 10.dp),
        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp
    )
}

/**
 * The home character search: logs the query (extra "false" marks a filter expression, restored by
 * the history row) and searches; an empty keyword searches by the filter selections.
 */
suspend fun searchChars(model: HomeViewModel, keyword: String, isChinese: Boolean, text: String) {
    HistoryRepository.saveLog(HistorySource.Dict, keyword, isChinese.toString())
    model.searchCharacters(if (isChinese) keyword else "")
}
