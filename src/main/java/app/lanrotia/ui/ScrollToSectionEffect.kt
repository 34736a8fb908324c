/*
 * Scrolls a lazy list to the start of a target section by adding up the list items taken by the
 * sections before it.
 */
package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

suspend fun ScrollToSectionEffect(
    listState: LazyListState,
    viewModel: LanrotiaViewModel,
    pagerState: Any?,
    sectionIndexState: MutableState<Boolean?>
) {
    val sectionIndexState2 = pagerState.mapToChineseNames()
    val groups = viewModel.sections.value.keys.map { it.mapToChineseNames() }
    var index = 0

    // Sum the item counts of all sections before the target section
    for (item in groups) {
        // The loop stops at the first section whose mapped name equals the target, and if none
        // matches, every section is counted. An earlier section adds its cached count when it is
        // unselected and a count is stored under the prefix plus its name; otherwise it adds 2.
        // For example, A unselected with 5 cached, then B selected, then target C gives 5 + 2 = 7.
        if (sectionIndexState2 != item) {
            val cacheKey = "${viewModel.sectionKeyPrefix.value}$item"
            val selected = viewModel.sectionStates[item]?.value ?: false
            index += if (!selected && viewModel.cache.containsKey(cacheKey)) {
                viewModel.cache[cacheKey] as Int
            } else {
                2
            }
        } else {
            break
        }
    }

    // A present header adds 2 more items, and a true sectionIndexState adds 1, so in the example 7
    // becomes 9 and then 10.
    if (viewModel.headerSection() != null) {
        index += 2
    }

    val h = if (sectionIndexState.readBoolean() == true) {
        index + 1
    } else {
        index
    }

    listState.scrollToItem(h)
}
