/*
 * Fills a lazy list with two items per map entry, then one ListFooter. The two items are an
 * AuthorGroupItem and an AuthorSheetItem that shares the meanings, activity, scope and sheet
 * state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.tool

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState

import com.galterel.shufa.ui.tool.JiziActivity

import kotlinx.coroutines.CoroutineScope

class JiziHistoryListBuilder(
    private val sheetState: SheetState,
    private val activity: JiziActivity,
    private val entries: Map<*, *>,
    private val meanings: Map<*, *>,
    private val scope: CoroutineScope
) {
    operator fun LazyListScope.invoke() {
        // Entries keep the map's iteration order. Three entries give seven items, and an empty map
        // gives only the footer.
        entries.entries.toList().forEach { entry ->
            item { AuthorGroupItem(entry) }
            item { with(AuthorSheetItem(entry, meanings, activity, scope, sheetState)) { invoke() } }
        }
        item { ListFooter() }
    }
}
