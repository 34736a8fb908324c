/*
 * Compose views for a hanzi lookup screen that reads from a BaseHanziViewModel or JhzViewModel: a
 * search bar, a lazy result list that picks a view for each element by its runtime type, a
 * statistics row, a sidebar indexer and a modal bottom sheet. JianhuaziPage ties them together. It
 * keeps the pager in step with the view model's type state, shows the sheet while showBottomSheet
 * is true, and lets back leave search mode before it closes the page. State is shared by
 * reference: remember { viewModel.x } keeps the view model's own state objects, so writes to
 * .value here change the view model's state. Text with inline markup is drawn either through
 * annotatedText or through CustomTextView inside AndroidView.
 */
package app.ui.tool

import android.util.TypedValue
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.tool.BaseHanziViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.ColorFilters
import app.theme.getImageBorder
import app.lanrotia.ui.verticalSpacer as VerticalSpacer
import app.resource.annotatedStringFromHtml as annotatedText
import app.resource.localize as localized
import app.resource.displayHeight as screenHeightDp
import app.resource.clickable as simpleClickable
import app.view.compose.EditTextField
import app.view.compose.AppDialog as MessageDialog
import app.view.compose.SidebarIndexer
import app.lanrotia.ui.horizontalSpacer as HorizontalSpacer
import app.lanrotia.ui.formatCountHtml as formatCount
import app.lanrotia.ui.toDisplayString

/**
 * Card for one SimplifiedChineseItem, with the result string as a title and the explanation cut to
 * two lines with an ellipsis; both go through annotatedText, so markup in them is styled rather
 * than shown as raw tags.
 */
@Composable
fun HbTxZiView(
    item: SimplifiedChineseItem,
    showPinyinLabel: Boolean = false,
    onNameClick: () -> Unit = { }
) {
    val shape = RoundedCornerShape(10.dp)
    // Modifier order matters here: the 15.dp start padding comes before clickable and border, so
    // that gap is neither clickable nor framed, while the later 10.dp padding sits inside the
    // border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp)
            .clickable(onClick = { onNameClick() })
            .border(1.dp, MaterialTheme.colorScheme.getImageBorder(), shape)
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showPinyinLabel is passed straight to resultString, which decides what the label adds.
        val name = item.resultString(showPinyinLabel)
        Text(
            text = annotatedText(15.sp, name),
            modifier = Modifier.padding(vertical = 6.dp).padding(start = 10.dp),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.primary
        )
        VerticalSpacer(10.dp)
        val explanation = item.explanation
        Text(
            text = annotatedText(13.sp, explanation),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyles.bodyStyle
        )
    }
}

/**
 * Compact clickable row for one JianhuaZi that hands the whole item to onClick, so the caller
 * picks the field it needs, as HanziResultView does with hz.
 */
@Composable
fun JianhuaziView(zi: JianhuaZi, showPinyinLabel: Boolean = false, onClick: (JianhuaZi) -> Unit = { }) {
    val primary = MaterialTheme.colorScheme.primary.toArgb()
    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(5.dp)
            .clickable(onClick = { onClick(zi) })
            .padding(vertical = 2.dp, horizontal = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The text is set when the view is created and again on each update, so a later zi or
        // showPinyinLabel for the same slot reaches an existing view.
        AndroidView(
            factory = {
                CustomTextView(it, showAnim = false).apply {
                    setHanziHtmlText(zi.resultString(showPinyinLabel))
                }
            },
            update = { it.setHanziHtmlText(zi.resultString(showPinyinLabel)) }
        )
    }
}

/**
 * One row with an equal-width cell for each map entry, showing the key and its count run through
 * formatCount; cells follow the map's iteration order, and an empty map gives an empty row.
 */
@Composable
fun StatisticView(pairs: Map<String, Int>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 5.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        for ((category, count) in pairs) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This spacer and the one after the count split the cell's spare width evenly,
                // which centres the label and count in the cell; with three entries each cell gets
                // a third of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = category,
                    fontSize = 13.sp,
                    style = AppTextStyles.bodyStyle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                HorizontalSpacer(5.dp)
                Text(
                    text = annotatedText(13.sp, formatCount(count)),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyStyle
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Builds a lazy list from the view model's expected items, choosing a view by each element's type.
 */
@Composable
fun HanziResultView(viewModel: BaseHanziViewModel) {
    LazyColumn {
        // The list is read during composition of the LazyColumn content, and its size sets the
        // item count.
        val items = viewModel.getExpectedItems()
        items(items.size) { i ->
            val item = items[i]
            // A String becomes a header with the view model's count for it. A
            // SimplifiedChineseItem becomes a card, and a JianhuaZi a compact row; both send their
            // hz to onHzClickListener. Elements of any other type match no branch and draw
            // nothing.
            when (item) {
                is String -> JhzHeaderView(
                    item,
                    viewModel.getHeaderCount(item),
                )
                is SimplifiedChineseItem -> HbTxZiView(
                    item,
                    viewModel.showPinyinLabel
                ) { viewModel.onHzClickListener(item.hz) }
                is JianhuaZi -> JianhuaziView(
                    item,
                    viewModel.showPinyinLabel
                ) { viewModel.onHzClickListener(it.hz) }
            }
        }
    }
}

/**
 * Search bar with a close icon, a text field and a search label, all working on the view model's
 * isSearching and searchText state.
 */
@Composable
fun HanziSearchBar(viewModel: BaseHanziViewModel) {
    // These are the view model's own state objects, so the close icon's write to loading.value
    // changes viewModel.isSearching.
    val loading = remember { viewModel.isSearching }
    val searchText = remember { viewModel.searchText }
    val focusRequester = remember { FocusRequester() }
    val isLoading = loading.value

    // Restarts whenever isLoading changes, but only acts when searching has turned on: it waits
    // 100 ms and then asks the text field for focus, giving the field time to be composed with the
    // focusRequester attached.
    LaunchedEffect(isLoading) {
        if (viewModel.isSearching.value) {
            delay(100L)
            focusRequester.requestFocus()
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .background(AppColors.barBackground.value)
            .height(45.dp)
            .padding(vertical = 2.dp, horizontal = 5.dp)
    ) {
        // Sets searching to false. This also turns off the page's BackHandler, which is enabled
        // only while searching.
        Image(
            imageVector = Icons.Outlined.Close, contentDescription = null,
            modifier = Modifier
                .size(30.dp).padding(horizontal = 5.5.dp)
                .simpleClickable { loading.value = false },
            colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.surface)
        )
        val v = searchText.value
        // Each edit is written straight into viewModel.searchText. The IME action and the search
        // label both call onSearchHzBtnClickListener without passing the text, so any query has to
        // come from state the view model holds.
        EditTextField(
            Modifier
                .focusRequester(focusRequester)
                .padding(horizontal = 3.dp, vertical = 5.dp)
                .weight(1f)
                .wrapContentHeight(),
            v,
            { searchText.value = it },
            { viewModel.onSearchHzBtnClickListener() },
            0.dp,
            viewModel.editState,
            textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
            placeholder = { },
            trailingIcon = null,
        )

        androidx.compose.material3.Text(
            text = localized("search"),
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .wrapContentWidth()
                .simpleClickable {
                    viewModel.onSearchHzBtnClickListener()
                },
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.surface
        )
    }
}

/**
 * Top-level page: a dialog host, a top bar with the back handling, a pager body and, while
 * showBottomSheet is true, a bottom sheet.
 */
@Composable
fun JianhuaziPage(viewModel: JhzViewModel) {
    val selectedTab = remember { viewModel.type }
    val loading = remember { viewModel.isSearching }
    val scope = rememberCoroutineScope()
    MessageDialog(viewModel.messageHost)

    // This matches the 45.dp height of HanziSearchBar, which is laid over the tab row of this
    // height, so the pager does not shift when the bar shows.
    val statusBarHeight = 45.dp
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val backDispatcher = backDispatcherOwner?.onBackPressedDispatcher
    // The page count is a lambda, so the pager reads categoryNames.size again rather than keeping
    // the size it had at first composition.
    val pagerState = rememberPagerState(pageCount = { viewModel.categoryNames.size })

    // 同步 ViewModel 中的 selectedTab 到 PagerState
    LaunchedEffect(selectedTab.intValue) {
        if (pagerState.currentPage != selectedTab.intValue) {
            pagerState.animateScrollToPage(selectedTab.intValue)
        }
    }

    Scaffold(
        topBar = {
            Column(verticalArrangement = Arrangement.Top) {
                // Enabled only while searching. It consumes back to leave search mode, so the
                // back button below, which dispatches back, also exits search first and closes
                // the page only on a second press.
                BackHandler(enabled = loading.value) { loading.value = false }
                // TypeSectionLambda returns a composable lambda that is invoked at once. It gets
                // the dispatcher, which is null when no owner is provided, the shared loading
                // state and 0.
                TypeSectionLambda(backDispatcher, loading, 0)()
            }
        },
        content = { paddingValues -> JianhuaziPageBody(statusBarHeight, viewModel, selectedTab, loading, pagerState, scope, paddingValues) }
    )
    // The sheet is composed only while this flag is true, and its content is JianhuaziContentBody.
    if (viewModel.showBottomSheet.value) {
        JianhuaziBottomSheet(viewModel) {
            JianhuaziContentBody(viewModel)
        }
    }
}

/**
 * Passes the Indices' items and current position to SidebarIndexer and forwards the Int it reports
 * to onClick.
 */
@Composable
fun IndicesView(indic: Indices, onClick: (Int) -> Unit) {
    SidebarIndexer(indic.items, indic.current, onClick)
}

/**
 * Header row whose text is the item's display string, with a count suffix when the count is
 * positive.
 */
@Composable
fun JhzHeaderView(
    item: Any,
    count: Int,
    height_: Dp = 40.dp, padding: Dp = 5.dp,
    backColor: Color = Color.Transparent
) {
    // A count of zero or less adds nothing. For example, a header "A" with count 3 becomes
    // "A<small>(3)</small>", and the count is drawn smaller.
    val countTxt = if (count > 0) "<small>(${count})</small>" else ""
    val h = toDisplayString(item) + countTxt
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(top = padding)
            .background(backColor)
            .fillMaxWidth()
            .height(height_),
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        // The colour, size and padding are set only in factory, and update only replaces the text.
        val currentColor = AppColors.textColor().toArgb()
        AndroidView(
            factory = { ctx ->
                CustomTextView(ctx).apply {
                    setTextColor(currentColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    val start = 2
                    // View.setPadding takes pixels, so this is 2 px on each side, not 2 dp.
                    setPadding(start, start, start, start)
                    setHanziHtmlText(h)
                }
            },
            update = { it.setHanziHtmlText(h) },
            modifier = Modifier.wrapContentSize().padding(vertical = 2.dp, horizontal = 3.dp)
        )
        HorizontalSpacer(10.dp)
    }
}

/**
 * Modal sheet whose height is capped at three quarters of the screen, holding the given content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JianhuaziBottomSheet(viewModel: BaseViewModel, content: @Composable () -> Unit) {
    // With skipPartiallyExpanded false, the sheet may also rest half expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val scope = rememberCoroutineScope()
    // On dismiss, the hide animation is launched in scope and quitBottomDrawer is called at once,
    // without waiting for the hide to finish.
    ModalBottomSheet(
        onDismissRequest = { scope.launch { sheetState.hide() }; viewModel.quitBottomDrawer() },
        dragHandle = { },
        modifier = Modifier.heightIn
             (max = screenHeightDp() * 0.75f),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp),
        content = { JianhuaziBottomSheetContent(content, viewModel, scope, sheetState).run { invoke() } }
    )
}
