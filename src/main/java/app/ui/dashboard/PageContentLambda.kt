/*
 * Chooses what to draw for one index of a list or pager. kind picks the branch, and the untyped
 * data and extra are cast to the types that branch expects, so a mismatched pair throws
 * ClassCastException during composition. In the pager branch, index 0 goes to JhzTables, a nested
 * pager driven by segmented buttons and two sync effects. Higher indices go to
 * HebingTongxingTable, a lazy list overlaid by an IndicesView.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.verticalSpacer
import app.resource.LightHorizontalDivider
import app.ui.compose2.ActionLambda
import app.ui.tool.Indices as IndicesState
import app.ui.tool.IndicesView
import app.ui.tool.JhzKeyListProvider
import app.ui.dashboard.JhzPagerPage
import app.ui.tool.JhzSegmentedRowContent
import app.ui.tool.PagerPageStateSync
import app.ui.tool.PagerScrollEffect2
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.VipViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * kind 0: one item of the VIP package list (data = packages, extra = VipViewModel).
 * Otherwise: one page of the Jianhuazi pager (data = JhzViewModel, extra = CoroutineScope).
 */
internal class PageContentLambda(
    private val kind: Int,
    private val data: Any?,
    private val extra: Any?,
) {

    @Composable
    operator fun invoke(itemScope: Any, index: Int) {
        when (kind) {
            0 -> {
                VipScreens.VipPackageItem(
                    index,
                    (data as List<*>)[index] as VipPackage,
                    (extra as VipViewModel).selectedTab
                )
                // The divider goes only between items. In a 3-item list, indices 0 and 1 get one,
                // and index 2, the lastIndex, does not.
                if (index != (data as List<*>).lastIndex) {
                    LightHorizontalDivider(
                        startPadding = 15.dp
                    )
                }
            }
            else -> {
                // Index 0 is the nested tables view. Index 1 and every higher index share
                // HebingTongxingTable and differ only in the map and page data they pass.
                when (index) {
                    0 -> {
                        JhzTables(
                            vm = (data as JhzViewModel),
                            scope = extra as CoroutineScope
                        )
                    }
                    1 -> {
                        // Index 1 pairs hebingziMap with leftPage, read from the view model at
                        // composition time.
                        val hebingziMap = (data as JhzViewModel).hebingziMap.value
                        val leftPage = (data as JhzViewModel).leftPage.value
                        HebingTongxingTable(
                            table = hebingziMap,
                            pageInfo = leftPage,
                            viewModel = (data as JhzViewModel),
                            scope = extra as CoroutineScope
                        )
                    }
                    else -> {
                        // Any index above 1 pairs tongxingziMap with rightPage.
                        val tongxingziMap = (data as JhzViewModel).tongxingziMap.value
                        val rightPage = (data as JhzViewModel).rightPage.value
                        HebingTongxingTable(
                            table = tongxingziMap,
                            pageInfo = rightPage,
                            viewModel = (data as JhzViewModel),
                            scope = extra as CoroutineScope
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both children sit in one Box, so the IndicesView draws over the LazyColumn. listState is created
 * here and shared so the index strip's callback works on this list.
 */
@Composable
private fun HebingTongxingTable(
    table: Any?,
    pageInfo: Any?,
    viewModel: JhzViewModel,
    scope: CoroutineScope,
) {
    val listState = rememberLazyListState()
    Box(modifier = Modifier.fillMaxSize()) {
        // The padding modifiers stack to 6dp start, 15dp end and 5dp top.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 6.dp)
                .padding(top = 5.dp, end = 9.dp),
            state = listState,
            content = { ActionLambda(18, table, viewModel)(this) }
        )
        // pageInfo must be an Indices instance or the cast throws. The callback receives the
        // coroutine scope and this list's state.
        IndicesView(pageInfo as IndicesState) { ActionLambda(19, scope, listState)(it) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun JhzTables(
    vm: JhzViewModel,
    scope: CoroutineScope,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // remember keeps the same tableIndex state object across recompositions, and its intValue
        // holds the selected table.
        val tableIndex = remember { vm.tableIndex }
        // The page count comes from JhzKeyListProvider, built from vm and 2.
        val pagerState = rememberPagerState(pageCount = JhzKeyListProvider(vm, 2))
        // Keep the pager page and the selected segment in sync in both directions
        LaunchedEffect(tableIndex.intValue, PagerScrollEffect2(pagerState, tableIndex, null))
        // Keyed on currentPage, this effect relaunches whenever the pager's page changes. It
        // handles the direction opposite to the effect keyed on tableIndex above.
        LaunchedEffect(pagerState.currentPage, PagerPageStateSync(pagerState, tableIndex, null))
        verticalSpacer(6.dp)
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SingleChoiceSegmentedButtonRow {
                // The segmented buttons get vm and the same tableIndex state that keys the pager
                // effects, so a selection here drives the page change.
                with(JhzSegmentedRowContent(vm, tableIndex)) { invoke() }
            }
        }
        // User swipes are disabled, so the page changes only through tableIndex and the effect
        // keyed on it. Each page is drawn by JhzPagerPage with its page number.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false
        ) { page ->
            JhzPagerPage(vm, scope, page)
        }
    }
}
