/*
 * Scrolls to a chosen character group. The group index becomes an item offset, which is stored in
 * tabIndexState and then mapped by firstIndexOf to the list position to scroll to.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

suspend fun ScrollToCharGroup(
        index: Int,
        listState: LazyListState,
        itemsState: State<JiziPageItems>,
        tabIndexState: MutableIntState,
    ) {
        // Resolve the chosen group to the number of items in all groups
        // before it.
        val pageItemsMap = itemsState.value.pageItems.value
        var pageIdx = 0
        if (!pageItemsMap.isNullOrEmpty()) {
            var cursor = 0
            for ((groupIdx, entry) in pageItemsMap.entries.withIndex()) {
                // Example: group sizes 3, 5 and 2 with index 2 give pageIdx 8; an index past the
                // last group leaves 0.
                if (groupIdx == index) { pageIdx = cursor; break }
                cursor += entry.value.size
            }
        }
        tabIndexState.intValue = pageIdx
        val targetIndex = itemsState.value.firstIndexOf(tabIndexState.intValue)
        listState.scrollToItem(targetIndex)
    }
