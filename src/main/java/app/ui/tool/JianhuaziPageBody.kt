/*
 * Lays out the Jianhuazi page as a column below the scaffold's top padding: a divider, a
 * fixed-height tab area, and a content area that fills the rest. The tab area stacks the tab row
 * in one Box, with the search bar drawn over it while isProcessingState is true. The content area
 * shows HanziResultView only when processing is on and results exist. Otherwise it shows a pager
 * whose page changes only through pagerState. tabIndexState is shared by the tab row, its
 * indicator size and the tab bar content.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.getSecondBrand
import app.ui.dashboard.PageContentLambda
import app.view.compose.JiziTabRow
import app.resource.NormalHorizontalDivider
import com.galterel.shufa.ui.tool.JhzViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Jianhuazi tab bar (with the search bar laid over it while processing),
 * followed by either the search result view or the pager.
 */
@Composable
internal fun JianhuaziPageBody(
    tabBarHeight: Dp,
    viewModel: JhzViewModel,
    tabIndexState: MutableIntState,
    isProcessingState: MutableState<Boolean>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    innerPadding: PaddingValues
) {
    // Only the top inset of innerPadding is applied; the other sides are not used.
    Column(
        modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NormalHorizontalDivider()

        //***固定三个区域的高度
        Box(
            modifier = Modifier.fillMaxWidth().height(tabBarHeight),
            contentAlignment = Alignment.TopStart
        ) {

            // The tab row takes its height from tabBarHeight, matching the Box. Its divider3 slot
            // holds JianhuaziTabBarContent, whose returned composable lambda is invoked at once.
            // divider and divider2 draw nothing.
            JiziTabRow(
                selectedTabIndex = tabIndexState.intValue,
                modifier = Modifier.height(tabBarHeight),
                divider = null,
                containerColor = MaterialTheme.colorScheme.surfaceContainer,
                selectedIndicatorColor = MaterialTheme.colorScheme.getSecondBrand(),
                indicatorThickness = 5.dp,
                indicatorSize = { tabPosition2s, _ ->
                    tabIndexState.TabRowDefaultsIndicatorSize(tabPosition2s)
                },
                divider2 = {},
                divider3 = { jzList ->
                    JianhuaziTabBarContent(viewModel, tabBarHeight, tabIndexState)()
                }
            )

            // This is composed after the tab row in the same Box, so the search bar is drawn on
            // top of it.
            if (isProcessingState.value) {
                HanziSearchBar(viewModel)
            }
        }

        //***显示结果******
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Both checks are needed: while processing with no results yet, the pager stays
            // visible instead of an empty result view.
            if (isProcessingState.value && viewModel.resultState.value.isNotEmpty()) {
                HanziResultView(viewModel)
            } else {
                // With swiping off, the page changes only through pagerState. Every page composes
                // PageContentLambda(1, ...) with its page index.
                HorizontalPager(state = pagerState, userScrollEnabled = false) {
                    PageContentLambda(
                        1,
                        viewModel,
                        coroutineScope
                    )(this, it)
                }
            }
        }
    }
}
