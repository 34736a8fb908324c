package app.ui.home

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.home.HomeViewModel

/**
 * The home search results as a list of (group title, singles) entries, scrolled by [listState]:
 * one header and one grid a group, as [SearchResult] lays them out.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchResultContent(items: List<*>, viewModel: HomeViewModel, listState: LazyListState) {
    val screenWidthPx = LocalConfiguration.current.screenWidthDp * LocalDensity.current.density
    val groups = items as List<Map.Entry<String, List<LanrotiaSingle>>>
    groups.forEach { viewModel.expandedStates.getOrPut(it.key) { mutableStateOf(false) } }
    val sortType = viewModel.sortTypeState.value
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        HomeListContent(groups, viewModel, screenWidthPx, sortType)
    }
}
