package app.ui.home

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.resource.LightHorizontalDivider
import app.view.compose.autoColumnGrid as gridOf
import com.galterel.shufa.data.LanrotiaSingle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.rememberAsyncImagePainter
import app.util.thumbnailUrl
import com.galterel.shufa.ui.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.ComponentCategory

/** Pages of the filter drawer: one a component category (结构 / 部首 / 笔画). */
fun filterPageCount(): Int = ComponentCategory.entries.size

/** Moves the drawer's pager to the category page the view model names. */
suspend fun DictPager(state: PagerState, viewModel: HomeViewModel) {
    val page = viewModel.filterPage.intValue.coerceIn(0, filterPageCount() - 1)
    if (state.currentPage != page) state.animateScrollToPage(page)
}

/** The drawer's reset label: clears every filter selection. */
fun ResetAction(viewModel: HomeViewModel) {
    viewModel.filter.reset()
}

/** One page of the filter drawer: the list of its component category. */
@Composable
fun DictPage(viewModel: HomeViewModel, page: Int) {
    when (ComponentCategory.entries[page]) {
        ComponentCategory.Structure -> StructureList(viewModel.filterState)
        ComponentCategory.Radical -> RadicalList(viewModel.filterState)
        ComponentCategory.Stroke -> StrokeList(viewModel.filterState)
    }
}

/**
 * Keeps the search box's filter summary current and, once a search has run, runs it again with the
 * current script / calligrapher / filter selection.
 */
suspend fun SearchEffect(viewModel: HomeViewModel, summary: MutableState<String>) {
    summary.value = viewModel.filter.summary()
    if (viewModel.hasSearched.value) {
        val text = viewModel.searchText.value.trim()
        if (text.isNotEmpty() || viewModel.filter.hasFilter()) {
            withContext(Dispatchers.IO) { viewModel.searchCharacters(text) }
        }
    }
}

/** The search box's trailing search button: runs the search with the typed text. */
@Composable
fun SearchActionIcon(viewModel: HomeViewModel, onSearch: () -> Unit, input: MutableState<String>) {
    SearchBoxRowContent(viewModel, { onSearch() }, input)
}

/** The search box's leading filter summary: the drawer's selection; a tap opens the drawer. */
@Composable
fun SearchFilterIcon(viewModel: HomeViewModel, summary: MutableState<String>) {
    val text = summary.value
    if (text.isNotEmpty()) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 4.dp).clip(RoundedCornerShape(3.dp))
                .clickable { viewModel.onMenuClick() }.padding(horizontal = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/** "Today's characters": one single of each character; a tap opens it full screen. */
@Composable
fun TodayJiziContent(viewModel: HomeViewModel, context: Context) {
    val singles = viewModel.activeGroups.value
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        singles.forEach { single ->
            Image(
                painter = rememberAsyncImagePainter(single.thumbnailUrl()),
                contentDescription = single.chars,
                modifier = Modifier.size(56.dp).clip(MaterialTheme.shapes.small).clickable {
                    viewModel.currentSingle = single
                    viewModel.previewList.value = singles
                    viewModel.previewSingle.value = single
                },
                contentScale = ContentScale.Fit
            )
        }
    }
}

/** The header's navigation bar (calligrapher button, script selector, filter button). */
@Composable
fun navigationBar(viewModel: HomeViewModel) = DictNavigationBar(viewModel)

/** The header's search box. */
@Composable
fun searchBox(viewModel: HomeViewModel) = DictSearchBox(viewModel)

/**
 * The home sections in the (view model, index) order the lazy list and the loading panel pass
 * them, as content of whatever scope takes them (a lazy item, an AnimatedVisibility).
 */
fun <S> HomeSectionLambda(viewModel: HomeViewModel, index: Int): @Composable S.() -> Unit =
    { HomeSectionLambda(index, viewModel) }

/** Sizes of the search result grid. */
internal object SearchResultItem {
    val coverWidth: Dp get() = LanrotiaResultCard.CoverWidth
}

/** A collapsed result group: a thin rule where its grid would be. */
@Composable
internal fun ArticleMenuIcons() {
    LightHorizontalDivider()
}

/** The search results: one sticky header and one grid a group, grouped as the view model's sort type says. */
@Composable
fun SearchResult(viewModel: HomeViewModel, results: Map<Any?, List<LanrotiaSingle>>) {
    val screenWidthPx = LocalConfiguration.current.screenWidthDp * LocalDensity.current.density
    val groups = results.entries.map { java.util.AbstractMap.SimpleEntry(it.key?.toString() ?: "", it.value) }
    groups.forEach { viewModel.expandedStates.getOrPut(it.key) { mutableStateOf(false) } }
    val sortType = viewModel.sortTypeState.value
    // The sort menu (LambdaContent 9): its button shows the current grouping; a pick regroups the results.
    val sortMenu = remember { mutableStateOf(false) }
    androidx.compose.foundation.layout.Column {
        Box(Modifier.padding(start = 10.dp)) {
            Text(sortType.getChinese(), Modifier.clickable { sortMenu.value = true }.padding(horizontal = 6.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.primary, fontSize = 13.sp)
            androidx.compose.material3.DropdownMenu(sortMenu.value, { sortMenu.value = false }) { app.ui.compose.LambdaContent(9, viewModel, sortMenu).invoke(this, currentComposer, 0) }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            HomeListContent(groups, viewModel, screenWidthPx, sortType)
        }
    }
}

/**
 * The result grid in the named form HomeListContent uses: the cell width follows the screen width
 * ([screenWidthPx], less [horizontalPaddingDp] on each side); [content] gives the cell composable;
 * a tap on a cell that does not handle it itself goes to [actionFuncOnItemClick].
 */
internal fun <T> LazyListScope.autoColumnGrid(
    items: List<T>,
    minColumnWidthDp: Dp,
    spacingDp: Dp,
    screenWidthPx: Float,
    horizontalPaddingDp: Dp,
    showScrollbar: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(vertical = 5.dp),
    actionFuncOnItemClick: ((Any?) -> Unit)? = null,
    content: () -> @Composable (Dp, Int, T) -> Unit,
) {
    val density = Resources.getSystem().displayMetrics.density
    val cell = content()
    gridOf(
        items = items,
        spacing = spacingDp,
        totalWidth = (screenWidthPx / density).dp - horizontalPaddingDp * 2,
        minItemWidth = minColumnWidthDp,
        singleItem = !showScrollbar,
        contentPadding = contentPadding,
        modifier = Modifier.padding(horizontal = horizontalPaddingDp),
    ) { width, index, item ->
        if (actionFuncOnItemClick == null) {
            cell(width, index, item)
        } else {
            Box(Modifier.clickable { actionFuncOnItemClick(item) }) { cell(width, index, item) }
        }
    }
}

/** A result group's sticky header, given the group as a (key, hits) pair. */
@Composable
fun androidx.compose.foundation.lazy.LazyItemScope.SearchGroupHeader(
    isExpanded: MutableState<Boolean>,
    entry: Pair<String, List<LanrotiaSingle>>
) = SearchGroupHeader(isExpanded, java.util.AbstractMap.SimpleEntry(entry.first, entry.second))

/** A card's titled body (TitledCard) around content that takes no scope. */
@Composable
internal fun ColumnScope.TitledCard(title: String, content: @Composable () -> Unit) {
    TitledCard(title) { _, _ -> content() }(this, currentComposer, 0)
}

/** [modifier] with [dp] of padding at the start and the end. */
internal fun horizontalPadding(dp: Float, modifier: Modifier): Modifier = modifier.padding(horizontal = dp.dp)

/** The "today's calligrapher" card body: the calligrapher (opens their page) above the work (opens its intro). */
@Composable
internal fun ActionButton(author: app.calligraphy.Calligrapher, context: Context, work: com.galterel.shufa.data.LanrotiaWork) {
    androidx.compose.foundation.layout.Column { TodayCardContent(author, context, work)(this, currentComposer, 0) }
}

/** The home list's item for the work of the day (HomeContentLambda kind 0): the "today's calligrapher" card. */
fun todayWorkItem(work: com.galterel.shufa.data.LanrotiaWork, kind: Int): @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
    { TodayCalligrapher(work) }

/** The home list's last item: a gap below the cards. */
internal object Segment {
    val instance: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
        { androidx.compose.foundation.layout.Spacer(Modifier.padding(bottom = 20.dp)) }
}

/** The filter drawer's close action (HomeSectionLambda, kind 4): closes the drawer. */
internal class ColorSource(private val viewModel: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) viewModel.showDialog.value = false
    }
}
