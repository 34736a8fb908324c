package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.home.CalligrapherHeader
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * Groups of works in the works search list: per group a header "key (n)" and one row per work
 * or stack of versions (WorkListItemContent; a tap opens it). Items that are not works are left
 * out. [newFileFlag], [itemSize] and [minFontSize] are the list's layout values.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun populateCharacterGroups(
    scope: LazyListScope,
    newFileFlag: MutableState<Int>,
    viewModel: LanrotiaViewModel,
    itemSize: Float,
    minFontSize: Float,
    groups: Map<String, List<*>>,
) {
    for ((key, list) in groups) {
        val rows: List<List<LanrotiaWork>> = list.mapNotNull {
            when (it) {
                is LanrotiaWork -> listOf(it)
                is List<*> -> (it as List<LanrotiaWork>).takeIf { l -> l.isNotEmpty() }
                else -> null
            }
        }
        if (rows.isEmpty()) continue
        val entry: Map.Entry<String, List<LanrotiaWork>> = java.util.AbstractMap.SimpleEntry(key, rows.flatten())
        scope.item(key = "group:$key") { CalligrapherHeader(key, rows.size) }
        rows.forEachIndexed { index, row ->
            scope.item { WorkListItemContent(row, index, entry, viewModel)(this) }
        }
    }
}
