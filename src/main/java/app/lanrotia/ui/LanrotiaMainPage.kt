package app.lanrotia.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

/**
 * The works tab (碑帖): search box with history and the category tabs on top
 * ([LanrotiaMainPageContent]), below them the category pager, or the search results while a
 * search has results ([LanrotiaMainPageContent2]). The category tab and the pager follow each
 * other, and the page is remembered (setCurrentPage / lastSelectedPage).
 */
@Composable
fun LanrotiaMainPage(viewModel: LanrotiaMainViewModel) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val selectedTab = viewModel.pageIndex
    val pagerState = rememberPagerState(initialPage = selectedTab.intValue) { CalligraphyCategory2.entries.size }
    val fontTab = remember { mutableIntStateOf(0) }
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    // One source for every category tab: the app's no-ripple source, as the author tabs use.
    val interactionSource = AppTextStyles.noRipple
    LaunchedEffect(selectedTab.intValue) {
        if (pagerState.currentPage != selectedTab.intValue) pagerState.animateScrollToPage(selectedTab.intValue)
    }
    LaunchedEffect(pagerState.settledPage) {
        viewModel.setCurrentPage(pagerState.settledPage)
    }
    Scaffold(
        topBar = { LanrotiaMainPageContent(viewModel, 20.dp, viewModel.searchText, focusManager, selectedTab) },
    ) { padding ->
        LanrotiaMainPageContent2(
            viewModel, pagerState, viewModel.selectionMode, 15f, 15f, context, 10f, scrollOffset,
            fontTab, interactionSource, viewModel.showWorkList, padding
        )
    }
}
