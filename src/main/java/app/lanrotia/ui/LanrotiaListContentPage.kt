package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.calligraphy.Calligrapher
import app.ui.home.CalligrapherHeader
import app.view.compose.autoColumnGrid

// (File name differs from the class: LanrotiaListContent.kt holds LazyListScope.lanrotiaListContent.)

/**
 * The calligraphers page of the works tab: for each group (initial, dynasty or fame, see
 * AuthorSort) a header "key (n)" and a grid of author cards; a card opens the author's works.
 * [itemSpacing] is the gap between the cards in dp.
 */
class LanrotiaListContent(
    private val startSpacing: Float,
    private val itemSpacing: Float,
    private val endSpacing: Float,
    private val groupedItems: Map<*, List<Calligrapher>>,
    private val pagerState: State<*>,
    private val context: Context,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val cell = AuthorItemContent(2, context)
        // The grid spans the screen less the list's 10 dp side paddings.
        val metrics = android.content.res.Resources.getSystem().displayMetrics
        for ((key, authors) in groupedItems) {
            scope.item(key = "group:$key") { CalligrapherHeader(key.toString(), authors.size) }
            scope.autoColumnGrid(
                items = authors,
                spacing = itemSpacing.dp,
                totalWidth = (metrics.widthPixels / metrics.density).dp - 20.dp,
                minItemWidth = 70.dp,
            ) { width, index, author -> cell(width, index, author) }
        }
        scope.item { verticalSpacer(20.dp) }
    }
}

/**
 * The works list of the author page in [lanrotiaPageContent]: the model's groups (sticky headers,
 * rows or grids, see LanrotiaScaffoldContent.addGroups) on [listState]. The search, filter, sort,
 * author and pull-load states are the page's; the list follows the model's own order and display.
 */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
fun LanrotiaListContent(
    viewModel: com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel,
    searchText: androidx.compose.runtime.MutableState<String>,
    filterState: androidx.compose.runtime.MutableState<app.calligraphy.CalligraphyScript>,
    sortState: androidx.compose.runtime.MutableState<app.lanrotia.lambdas.OrderType>,
    listState: androidx.compose.foundation.lazy.LazyListState,
    author: androidx.compose.runtime.MutableState<String>,
    scope: kotlinx.coroutines.CoroutineScope,
    context: Context,
    couldPullLoad: androidx.compose.runtime.MutableState<Boolean>,
) {
    val groups = viewModel.groupedWorks.value
    androidx.compose.foundation.lazy.LazyColumn(state = listState) {
        LanrotiaScaffoldContent.addGroups(this, viewModel.isListView, viewModel, 10f, 10f, groups)
    }
}
