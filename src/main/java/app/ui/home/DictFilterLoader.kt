/*
 * Does nothing until results exist; otherwise stores mode in sortType and re-runs updateResults on
 * the current result map.
 */
package app.ui.home

import com.galterel.shufa.ui.home.HomeViewModel
import widget.GroupingMode

class DictFilterLoader(val viewModel: HomeViewModel, val mode: GroupingMode) {

    suspend fun load() {
        if (viewModel.getResultLiveData().value == null) return
        viewModel.sortType.value = mode
        val currentMap = viewModel.getResultMap()
        viewModel.updateResults(currentMap, false)
    }
}
