/*
 * Shows the browse history as a list of calligraphy works. The composable observes the view
 * model's history LiveData and maps each log's extra value to the work in CalligrapherRepository
 * whose folder matches it. It then hands the resulting list, together with the display width, to a
 * LazyContentBuilder inside a LazyColumn. Each new history emission recomposes the screen and
 * rebuilds the list, keeping the history's order.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resource.LightHorizontalDivider
import app.lanrotia.ui.LazyContentBuilder
import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import com.galterel.shufa.ui.dashboard.BrowseHistoryViewModel

class BrowseHistoryContent2(val activity: BrowseHistoryActivity) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val width = app.resource.displayWidth()
        val viewModel = (activity.viewModel as BrowseHistoryViewModel)
        // The cast requires historyState.value to be a LiveData of HistoryLog lists.
        // observeAsState yields null until that LiveData holds a value, and that null case falls
        // through to the empty list below.
        val activityCount = (viewModel.historyState.value as androidx.lifecycle.LiveData<List<com.galterel.shufa.data.HistoryLog>>).observeAsState().value

        // For example, logs with extras "a", null, "a" and "b", where only "a" exists in the
        // repository, give two entries for the work in "a": logs with a null extra are dropped,
        // duplicates are kept and unmatched folders are dropped.
        val items = if (activityCount != null) {
            // extra 存碑帖的文件夹名
            val folders = activityCount.mapNotNull { it.extra }
            // allWorks() is scanned once for every folder, so lookup cost grows with the history
            // length times the catalogue size.
            folders.mapNotNull { folder ->
                // 在仓库中反查对应碑帖
                CalligrapherRepository.allWorks().find { it.folder == folder }
            }
        } else emptyList()
        // Only the top inner padding is applied; the bottom inset from the scaffold is not used
        // here.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LightHorizontalDivider()
            // view = 1 and the display width are passed unchanged into the builder, which decides
            // how the items are laid out.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface),
                content = LazyContentBuilder(
                    view = 1,
                    value = width,
                    context = activity,
                    data = items
                )
            )
        }
    }
}
