/*
 * Scrolls the home list to the row where the selected section starts. It first sums the row counts
 * of every section before the target in the view model's tab list. After each call it stores the
 * current search flag and index. The next call therefore scrolls only when one of them has
 * changed.
 */
package app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.calligraphy.CalligraphyTextUtils
import com.galterel.shufa.ui.home.HomeViewModel

suspend fun ScrollToSectionEffect(listState: LazyListState, viewModel: HomeViewModel, currentIndex: MutableIntState, isSearching: MutableState<Boolean>, scrollMutex: MutableState<Boolean>, previousSelectedIndex: MutableIntState, sectionTitles: MutableState<List<String>>) {
    // A negative index means nothing is selected. Otherwise it scrolls only if the search flag
    // changed or the selection moved since the last call.
    if (currentIndex.intValue >= 0 && (isSearching.value != scrollMutex.value || previousSelectedIndex.intValue != currentIndex.intValue)) {
        // Index 0 is treated as section 1, so the entry at position 0 is never a scroll target.
        val targetPosition = maxOf(currentIndex.intValue, 1)
        if (targetPosition <= sectionTitles.value.lastIndex) {
            val targetSection = sectionTitles.value[targetPosition]
            // Each section before the target counts its cached item count, or 2 when expanded or not cached
            val sections = viewModel.tabItems.value
            var targetIndex = 0
            if (sections.size >= 2) {
                // Counting starts at the second tab, matching the clamp above. If the title is
                // never found, the rows of all tabs get summed.
                for (s in sections.subList(1, sections.size)) {
                    if (targetSection == s) break
                    // The cache key is the sort type, then only the Chinese characters of the
                    // title, then the font. A null font adds the text "null". For example, a
                    // collapsed section cached at 5 followed by an expanded one gives 5 + 2 = 7.
                    val t = StringBuilder().append(viewModel.sortTypeState.value).append(StringBuilder().apply {
                        s.forEach { c -> if (CalligraphyTextUtils.isChineseChar(c)) append(c) }
                    }.toString()).append(viewModel.selectedFont.value?.toString()).toString()
                    val expanded = viewModel.expandedStates[s]?.value == true
                    targetIndex += if (!expanded && viewModel.cache.containsKey(t)) viewModel.cache[t]!! else 2
                }
            }
            listState.scrollToItem(targetIndex)
        }
    }
    // This runs even when no scroll happened, so a skipped call still records the current state.
    isSearching.value = scrollMutex.value
    previousSelectedIndex.intValue = currentIndex.intValue
}
