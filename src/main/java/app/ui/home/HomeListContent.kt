/*
 * Adds grouped results to a lazy list. Each overload walks its groups in order and emits, per
 * group, a header and items laid out in a grid by autoColumnGrid from the screen width. The first
 * overload always ends a group with a menu row. The second reads a per-group flag from the view
 * model, shows a menu row instead of the grid when that flag is set, and sends item clicks back to
 * the view model.
 */
package app.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.ItemContentLambda
import app.view.compose.autoColumnGrid
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.home.HomeViewModel
import widget.GroupingMode

internal fun LazyListScope.HomeListContent(
    items: Map<String, List<LanrotiaSingle>>,
    screenWidth: Float,
    collapsedState: MutableState<Boolean>,
    itemScaleState: MutableState<Boolean>
) {
    // All groups share the same collapsedState and itemScaleState objects.
    items.forEach { (title, singles) ->
        item {
            ContextAction(
                collapsedState,
                itemKey = title
            )
        }
        autoColumnGrid(
            items = singles,
            minColumnWidthDp = 70.dp,
            spacingDp = 10.dp,
            screenWidthPx = screenWidth,
            horizontalPaddingDp = 15.dp,
            content = {
                ItemContentLambda(
                    index = 2,
                    singles = collapsedState,
                    state = itemScaleState
                )
            }
        )
        item {
            MenuIcons()
        }
    }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
internal fun LazyListScope.HomeListContent(
    groupedItems: List<Map.Entry<String, List<LanrotiaSingle>>>,
    viewModel: HomeViewModel,
    screenWidth: Float,
    rootPosition: GroupingMode
) {
    // The !! throws if the view model has no expanded state for this key, so every group key must
    // be registered before this runs.
    groupedItems.forEach { (key, items) ->
        val isContextExpanded = viewModel.expandedStates[key]!!

        // A group with an empty key gets no sticky header, so its items sit directly under the
        // previous group.
        if (key.isNotEmpty()) {
            stickyHeader {
                SearchGroupHeader(
                    isContextExpanded,
                    Pair(key,items)
                )
            }
        }

        if (isContextExpanded.value) {
            item {
                ArticleMenuIcons()
            }
        } else {
            // The scrollbar shows only below 200 items: a group of 199 shows it, a group of 200
            // hides it.
            autoColumnGrid(
                items = items,
                minColumnWidthDp = SearchResultItem.coverWidth,
                spacingDp = 7.dp,
                screenWidthPx = screenWidth,
                horizontalPaddingDp = 8.dp,
                showScrollbar = items.size < 200,
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = 10.dp,
                    end = 0.dp,
                    bottom = 8.dp
                ),
                actionFuncOnItemClick = { item ->
                    viewModel.onItemClicked(
                        (item as LanrotiaSingle).id,
                        key
                    )
                },
                content = {
                    SearchResultItemContent(
                        groupKey = rootPosition,
                        viewModel = viewModel,
                        list = items
                    )
                }
            )
        }
    }
}
