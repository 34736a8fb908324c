/*
 * Renders one page of a pager, chosen only by its index. Pages 0 and 1 each hand a content builder
 * to a LazyColumn. Page 2 shows an author-count header and a sort selector above authors grouped
 * by that sort. Every other index shows a script-type tab row and a sort-order dropdown above a
 * collection list. The class is built once with the shared view model, spacings, context, pager
 * state, selected tab index and interaction source, and its invoke operator is then called for
 * each page. Pages 2 and 3 read view-model state while composing, so changing the group, font or
 * sort order recomposes them.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppTextStyles
import app.theme.getImageBorder
import app.theme.getSecondBrand
import app.calligraphy.CalligraphyRepository
import app.calligraphy.CalligraphyScript
import app.ui.home.AuthorSort
import app.ui.home.AuthorSortView
import app.resource.NormalHorizontalDivider
import app.resource.displayWidth
import app.resource.loadPainter
import app.resource.clickable
import app.resource.annotatedStringFromHtml
import app.resource.UiHelper
import app.view.compose.JiziTabRow

import com.galterel.shufa.R
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel


/**
 * Holds everything the pages need so that invoke takes only the pager scope and index; pagerState
 * is typed State<*>, so this class never reads its value and only forwards it to the list builders
 * of page 2 and the last branch.
 */
class LanrotiaMainPagerPage(
    private val viewModel: LanrotiaMainViewModel,
    private val startSpacing: Float,
    private val endSpacing: Float,
    private val context: Context,
    private val itemSpacing: Float,
    private val pagerState: State<*>,
    private val selectedTabIndex: MutableIntState,
    private val interactionSource: MutableInteractionSource
) {

    /**
     * Picks the page by index alone; each branch builds a fresh content object on every
     * recomposition, because none of them is wrapped in remember.
     */
    @Composable
    operator fun invoke(
        scope: PagerScope,
        index: Int
    ) {
        when (index) {
            0 -> {
                // Only .value is handed on, so the builder gets the width as a plain number fixed
                // for this composition.
                val viewportWidth = displayWidth()
                val content = LanrotiaLazyContent(
                    viewModel = viewModel,
                    startPadding = startSpacing,
                    viewportWidth = viewportWidth.value,
                    endPadding = endSpacing,
                    context = context
                )

                // The with block makes the builder the receiver, so its Content member runs inside
                // the LazyColumn's list scope; this page uses 5 dp side padding against 10 dp on
                // the others.
                LazyColumn(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxSize()
                        .padding(horizontal = 5.dp),
                    content = { with(content) { Content() } }
                )
            }

            1 -> {
                // itemSpacing is reused here as the card width, so changing the spacing passed to
                // the constructor also resizes these cards.
                val content = LanrotiaMainLazyContent(
                    viewModel = viewModel,
                    cardWidth = itemSpacing
                )

                LazyColumn(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    content = content
                )
            }

            2 -> {
                // Reading .value during composition subscribes this page to the selected group, so
                // picking another sort recomposes it and recomputes the grouping below.
                val authorSort = viewModel.selectedGroup.value
                // The when has no else branch, so a new AuthorSort value will not compile until a
                // branch is added here.
                val groupeditems = when (authorSort) {
                    AuthorSort.Az -> CalligraphyRepository.authorsByLetter.value
                    AuthorSort.Dynasty -> CalligraphyRepository.authorsByDynasty.value
                    AuthorSort.Famous -> CalligraphyRepository.famousAuthors.value
                }

                Column(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {
                    Row(
                        modifier = androidx.compose.ui.Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = androidx.compose.ui.Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = UiHelper.localize("calligrapher"),
                                fontSize = 13.sp,
                                style = AppTextStyles.labelStyle
                            )
                            // The count is recomputed on each composition by calling allAuthors();
                            // with 250 authors the HTML becomes the font and big tags wrapped
                            // around the text 250, which annotatedStringFromHtml turns into styled
                            // text.
                            Text(
                                text = annotatedStringFromHtml(
                                    baseSize = 14.sp,
                                    html = "<font color=\"#800000\"><big>" + CalligraphyRepository.allAuthors().size + "</big></font>"
                                ),
                                modifier = androidx.compose.ui.Modifier.padding(start = 3.dp),
                                color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                style = AppTextStyles.labelStyle
                            )
                        }
                        // The state holder itself is passed, not its value, so the same object
                        // read at the top of this branch is what the sort view works with.
                        AuthorSortView(viewModel.selectedGroup, true)
                    }

                    // groupeditems is whichever repository grouping the when picked, so the list
                    // always matches the sort shown in the header.
                    val content = LanrotiaListContent(
                        startSpacing = startSpacing,
                        itemSpacing = itemSpacing,
                        endSpacing = endSpacing,
                        groupedItems = groupeditems,
                        pagerState = pagerState,
                        context = context
                    )

                    LazyColumn(
                        modifier = androidx.compose.ui.Modifier
                            .padding(horizontal = 10.dp),
                        content = content
                    )
                }
            }

            else -> {
                // Keying on the selected font drops every remembered value inside this block when
                // the font changes, so the dropdown closes and the sort-order and font holders are
                // remembered again.
                key(viewModel.selectedFont.value) {
                    // The dropdown starts closed and is opened only by the clickable row below.
                    val isDropDownExpanded = remember { mutableStateOf(false) }
                    // remember caches the view model's state object, not its value, so
                    // orderType.value later still reflects updates made through the view model.
                    val orderType = remember { viewModel.sortOrder }
                    val selectedFont = remember { viewModel.selectedFont }
                    // Reversed, the null entry (the "all" tab) comes first, then Kai, Xing, Cao, Li.
                    val scriptTypes = listOf(
                        CalligraphyScript.Li,
                        CalligraphyScript.Cao,
                        CalligraphyScript.Xing,
                        CalligraphyScript.Kai,
                        null
                    ).reversed()

                    Column(modifier = androidx.compose.ui.Modifier.fillMaxSize()) {
                        NormalHorizontalDivider()
                        Row(
                            modifier = androidx.compose.ui.Modifier
                                .fillMaxWidth()
                                .height(45.dp)
                                .background(androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Reading intValue here subscribes the tab row to the shared selected
                            // index, so a change from anywhere recomposes the highlight; the
                            // remaining arguments are passed by position as they stand.
                            JiziTabRow(
                                selectedTabIndex = selectedTabIndex.intValue,
                                modifier = androidx.compose.ui.Modifier
                                    .weight(1F)
                                    .fillMaxHeight(),
                                null,
                                androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant,
                                getSecondBrand(androidx.compose.material3.MaterialTheme.colorScheme),
                                5.dp,
                                {}
                            )
                            {
                                // The tab row gets the reversed list, so the tab at position 0 is
                                // the null entry and positions 1 to 4 follow the order in the
                                // comment above.
                                LanrotiaTabRow(
                                    types = scriptTypes,
                                    interactionSource = interactionSource,
                                    selectedFont = selectedFont,
                                    viewModel = viewModel
                                ).invoke()
                            }
                            // A half-dp, 20 dp tall divider separates the weighted tab row from
                            // the sort control, which takes only the width it needs.
                            VerticalDivider(
                                modifier = androidx.compose.ui.Modifier
                                    .padding(horizontal = 5.dp)
                                    .height(20.dp)
                                    .width(0.5.dp),
                                color = getImageBorder(androidx.compose.material3.MaterialTheme.colorScheme)
                            )

                            Row(
                                modifier = androidx.compose.ui.Modifier
                                    .wrapContentHeight()
                                    .padding(end = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Only opening happens here; the menu's dismiss callback sets the
                                // flag back to false.
                                Row(
                                    modifier = androidx.compose.ui.Modifier.clickable(
                                        onClick = { isDropDownExpanded.value = true }
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The icon and label use the plain variant color while the
                                    // menu is open and the brand color while it is closed, so the
                                    // control looks inactive while the menu covers it.
                                    val tint = if (isDropDownExpanded.value) {
                                        androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
                                    } else {
                                        getSecondBrand(androidx.compose.material3.MaterialTheme.colorScheme)
                                    }
                                    Icon(
                                        painter = loadPainter(R.drawable.go_drop),
                                        contentDescription = null,
                                        modifier = androidx.compose.ui.Modifier
                                            .size(20.dp)
                                            .padding(horizontal = 3.dp),
                                        tint = tint
                                    )
                                    // The label is the short name of the current sort order, so
                                    // choosing another order updates it through the shared state.
                                    Text(
                                        text = orderType.value.shortChinese,
                                        color = tint,
                                        fontSize = 13.sp
                                    )
                                }
                                // DropdownEntriesContent gets the sort-order holder, the view
                                // model and the expanded flag, the same flag this menu reads to
                                // decide whether it is shown.
                                DropdownMenu(
                                    expanded = isDropDownExpanded.value,
                                    onDismissRequest = { isDropDownExpanded.value = false },
                                    modifier = androidx.compose.ui.Modifier.crop(
                                        shape = AppTextStyles.menuMargin
                                    )
                                        .background(androidx.compose.material3.MaterialTheme.colorScheme.surface)
                                        .wrapContentSize(),
                                    content = { DropdownEntriesContent(orderType, viewModel, isDropDownExpanded) }
                                )
                            }
                        }

                        // The builder gets the font and sort-order holders rather than their
                        // values, so it reads the current choice when it builds the list.
                        val content = CollectionLazyListBuilder(
                            itemSpacing = itemSpacing,
                            viewModel = viewModel,
                            pagerState = pagerState,
                            selectedFont = selectedFont,
                            context = context,
                            orderType = orderType
                        )

                        // This list has only side padding and no size modifier, unlike pages 0 and
                        // 1, and sits below the tab row inside the Column.
                        LazyColumn(
                            modifier = androidx.compose.ui.Modifier
                                .padding(horizontal = 10.dp),
                            content = content
                        )
                    }
                }
            }
        }
        // Every branch emits its UI inside the when, so the function returns Unit here with
        // nothing after it.
        return
    }
}
