/*
 * Compose rendering for dictionary tool screens, built on view-model state. The two result views
 * share one pattern: a segmented picker and a horizontal pager follow the same key order, and both
 * read one selected-index state held by the view model. Two launched effects link that index and
 * the pager's current page, one keyed on each. Around these sit a recognition list, a vertical
 * header label and a variant screen whose scaffold, dialogs and initial search coroutine come from
 * the view model.
 */
package app.ui.tool

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.ComposeScreenLambda
import app.lanrotia.ui.kanwuBottomDialog
import app.lanrotia.ui.rememberClickableColorState
import app.theme.AppTextStyles
import app.theme.getThirdBrand
import app.ui.ActionCallback
import app.view.compose.AppDialog
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.GuhanyuViewModel
import com.galterel.shufa.ui.tool.KangxiViewModel
import com.galterel.shufa.ui.tool.RecognizeViewModel

/**
 * 各词典 View 渲染层：纯 @Composable 函数，负责 UI 呈现。
 */

@Composable
fun ghyResultView(viewModel: GuhanyuViewModel) {
    // A null or empty result map leaves the view blank; otherwise the map's key order sets both
    // the button order and the page order.
    val styles = viewModel.results.value?.keys?.toList() ?: emptyList()
    if (styles.isEmpty()) return
    // Remembers the view model's own state object, not a copy of its value, so picker clicks write
    // straight into view-model state and survive recomposition.
    val selectedIndex = remember { viewModel.resultCount }
    val pagerState    = rememberPagerState(pageCount = { styles.size })
    // Restarts whenever a picker click changes the index; the effect keyed on currentPage below
    // handles the reverse direction, page changes back to the index.
    LaunchedEffect(selectedIndex.intValue) {
        ScrollPagerToPage2(pagerState, selectedIndex)
    }
    LaunchedEffect(pagerState.currentPage) {
        PagerPageSyncLambda(pagerState, selectedIndex, null).invokeSuspend(Unit)
    }
    Column {
        // Segmented picker — same height + centering as kxResultView picker
        Column(
            modifier            = Modifier.background(MaterialTheme.colorScheme.surfaceContainer)
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // itemShape(index, count) gives the outer buttons rounded ends, so with three keys
            // only indices 0 and 2 get rounded corners.
            SingleChoiceSegmentedButtonRow {
                styles.forEachIndexed { index, style ->
                    SegmentedButton(
                        selected = selectedIndex.intValue == index,
                        onClick  = { selectedIndex.intValue = index },
                        shape    = SegmentedButtonDefaults.itemShape(index, styles.size),
                    ) { Text("$style") }
                }
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val style   = styles[page]
            // One page per matched character, showing its entry; styles and pages share one order.
            val pageContent = remember(styles) { GhyResultPageContent(styles, viewModel) }
            // The content object above is built once per key list and is reused across pages until
            // the keys change; each page passes only its own index.
            val pager = this
            with(pageContent) { pager.invoke(page) }
        }
    }
}

@Composable
fun kxResultView(viewModel: KangxiViewModel) {
    // Unlike the Guhanyu view, results.value is read without a null check here, and an empty map
    // still returns before any state is remembered.
    val indexList = viewModel.results.value.keys.toList()
    if (indexList.isEmpty()) return
    // As in ghyResultView, this holds the view model's pageIndex state, so the picker, the pager
    // and the view model all share one index.
    val selectedIndex = remember { viewModel.pageIndex }
    val pagerState    = rememberPagerState(pageCount = { indexList.size })
    LaunchedEffect(selectedIndex.intValue) { PagerScrollEffect(pagerState, selectedIndex)() }
    LaunchedEffect(pagerState.currentPage) { PagerPageIndexSync(pagerState, selectedIndex, null).invokeSuspend(Unit) }
    Column {
        // Segmented picker
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surfaceContainer)
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SingleChoiceSegmentedButtonRow {
                indexList.forEachIndexed { index, item ->
                    SegmentedButton(
                        selected = selectedIndex.intValue == index,
                        onClick  = { selectedIndex.intValue = index },
                        shape    = SegmentedButtonDefaults.itemShape(index, indexList.size),
                    ) { Text("$item") }
                }
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val index   = indexList[page]
            val pageContent = remember(indexList) { KxResultPageContent(indexList, viewModel) }
            val pager = this
            // Invokes the remembered content with the pager scope and the current page number.
            pageContent(pager, page)
        }
    }
}

@Composable
fun recognizeResultView(viewModel: RecognizeViewModel) {
    LazyColumn {
        // The list items come from ActionCallback, which is applied to the LazyColumn's list
        // scope.
        ActionCallback(10, viewModel).invoke(this)
    }
}

@Composable
fun headerView(enter: String) {
    // Padding is applied before background, so the rounded background is inset from the outer
    // margins.
    Column(
        modifier = Modifier
            .padding(vertical = 5.dp)
            .padding(end = 10.dp)
            .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(5.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One character per line, so the header reads vertically
        val sb = StringBuilder()
        // A newline goes after every character but the last, so "ABC" becomes "A\nB\nC" with no
        // trailing line, and an empty string gives empty text.
        enter.forEachIndexed { index, char ->
            sb.append(char)
            if (index != enter.lastIndex) sb.append("\n")
        }
        Text(
            text     = sb.toString(),
            modifier = Modifier.padding(horizontal = 3.dp, vertical = 3.dp),
            color    = getThirdBrand(MaterialTheme.colorScheme),
            fontSize = 12.sp,
            lineHeight = 13.sp,
            style    = AppTextStyles.headerTextStyle,
        )
    }
}


@Composable
fun variantView(viewModel: BaseDictViewModel) {
    // This is null when no back-pressed dispatcher owner is provided, and it is passed on to the
    // top bar as is.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keeps the view model's search-text state itself, so edits in the content land in the view
    // model.
    val searchText = remember { viewModel.searchText }
    val clickColor = rememberClickableColorState(MaterialTheme.colorScheme.onSurfaceVariant, MaterialTheme.colorScheme.surfaceContainer)
    val showMenu   = remember { mutableStateOf(false) }
    val focusReq   = remember { FocusRequester() }

    // The constant key runs this coroutine once when the screen enters composition, not on later
    // recompositions.
    LaunchedEffect(true) { FocusAndSearchCoroutine(focusReq, viewModel)(this) }
    // Shows whatever dialog the view model's message host holds, independent of the scaffold.
    AppDialog(viewModel.messageHost)

    // The searching dialog after the scaffold reads isSearching.value, so it appears and
    // disappears as that state changes.
    Scaffold (
        topBar = { ComposeScreenLambda(viewModel, dispatcher, showMenu, 2).invoke() },
        content = { VariantViewContent(viewModel, focusReq, clickColor, searchText)(it) }
    )
    // 搜索中弹窗
    if (viewModel.isSearching.value) kanwuBottomDialog(viewModel)
}
