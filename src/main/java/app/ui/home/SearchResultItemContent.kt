/*
 * Builds the renderer for one grouped result list: each item draws a SearchResultSingleItem and
 * routes its action through ActionLambda.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.compose2.ActionLambda
import app.ui.home.LanrotiaResultCard.Companion.SearchResultSingleItem
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.home.HomeViewModel
import widget.GroupingMode

/**
 * Each action call creates a new ActionLambda(15, viewModel, list) and then applies it to the
 * tapped single.
 */
fun SearchResultItemContent(groupKey: GroupingMode, viewModel: HomeViewModel, list: List<LanrotiaSingle>): @Composable (Dp, Int, LanrotiaSingle) -> Unit =
    { insets, index, item ->
        SearchResultSingleItem(item, groupKey, insets, { single -> ActionLambda(15, viewModel, list)(single) })
    }
