package app.ui.compose

import androidx.compose.runtime.State
import app.calligraphy.CalligraphyScript
import com.galterel.shufa.ui.home.HomeViewModel
import widget.GroupingMode

/** The home page's grouping mode as the sort menu reads it (UiEventHandler 14). */
val HomeViewModel.dictionaryState: State<GroupingMode> get() = sortTypeState

/** Groups the current results by [mode]: stores the mode and rebuilds the grouped lists. */
suspend fun HomeViewModel.filterDicts(mode: GroupingMode) {
    sortType.value = mode
    applyResults(results(), false)
}

/** The font menu's labels by script (ListContent type 5). */
val HomeViewModel.fontLabels: State<Map<CalligraphyScript?, String>> get() = fontMenu
