package com.galterel.shufa

import com.galterel.shufa.ui.home.HomeViewModel

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.calligraphy.HistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/* The home view model's search hooks under the names MainActivity uses. */

/** Scrolls the result list to section [position] (the list follows the selected section index). */
fun HomeViewModel.setScrollPosition(position: Int) {
    selectedMenuIndex.intValue = position
}

/** Regroups the current results, rebuilding the section list the result list scrolls by. */
fun HomeViewModel.filterListByKeywords2() {
    viewModelScope.launch { applyResults(results(), false) }
}

/** The search box text, as it changes. */
val HomeViewModel.searchKeywords: Flow<String> get() = snapshotFlow { searchText.value }

/** Fills the suggestions with the earlier searches that contain [keyword] (none while it is empty). */
fun HomeViewModel.filterResults2(keyword: String) {
    val key = keyword.trim()
    val matches = if (key.isEmpty()) emptyList() else
        HistoryRepository.logsState(getHistorySource()).value.map { it.text }.filter { it != key && it.contains(key) }.distinct()
    suggestions.value.postValue(matches)
}
