package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import app.ui.home.DictDrawer as homeDictDrawer
import app.ui.home.SearchResult as homeSearchResult
import app.ui.home.WorkCard as homeWorkCard
import app.ui.tool.JianhuaziBottomSheet as toolJianhuaziBottomSheet
import app.view.compose.LoadingDialog as viewLoadingDialog
import app.ui.home.TodayCard as homeTodayCard
import app.ui.tool.IndicesView as toolIndicesView
import app.ui.tool.Indices
import app.ui.tool.ListPair
import app.lanrotia.ui.AnalyzeContent
import app.lanrotia.ui.WorkItemContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import widget.HistoryBarWidget as widgetHistoryBar

/**
 * ComposableSwitchLambda names the page composables by their file classes (HomePageKt,
 * SearchResultView, JianhuaziViewsKt, HistoryBarKt, LoadingDialogKt); these forward to the
 * top-level composables, taking the arguments in the untyped form the switch holds them.
 */
@Suppress("UNCHECKED_CAST")
object SwitchTargets {
    @Composable fun DictDrawer(viewModel: HomeViewModel, onClean: () -> Unit) = homeDictDrawer(viewModel, onClean)

    @Composable fun WorkCard(scope: ColumnScope, work: LanrotiaWork) = with(scope) { homeWorkCard(work) }

    @Composable fun SearchResult(viewModel: HomeViewModel, results: Map<*, *>) =
        homeSearchResult(viewModel, results as Map<Any?, List<LanrotiaSingle>>)

    @Composable fun JianhuaziBottomSheet(viewModel: BaseViewModel, content: Function2<*, *, *>) =
        toolJianhuaziBottomSheet(viewModel) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }

    @Composable fun HistoryBarWidget(viewModel: BaseViewModel, onClick: Function1<*, *>) =
        widgetHistoryBar(viewModel, onClick as (String) -> Unit)

    /** The works of a collection, one block item each, stacked in a column. */
    @Composable fun workCollectionView(viewModel: BaseLanrotiaViewModel, works: List<LanrotiaWork>) =
        Column { works.forEach { work -> with(WorkItemContent.Companion) { blockItem(viewModel, work) } } }

    /** The analyze screen's column (AnalyzeContent kind 0: AnalyzeScreen). */
    @Composable fun analyzeColumn(scope: ColumnScope, viewModel: AnalyzeViewModel) = AnalyzeContent(0, viewModel)()

    /** The home page's titled card; the body is a compiled ColumnScope content lambda. */
    @Composable fun TodayCard(title: String, content: Function3<*, *, *, *>) =
        homeTodayCard(title) { Column { (content as (ColumnScope, Composer, Int) -> Any?).invoke(this, currentComposer, 0) } }

    /** The side indexer over the pair's lists (all index labels, the current ones). */
    @Composable fun IndicesView(pair: ListPair, onClick: Function1<*, *>) =
        toolIndicesView(Indices(pair.first as List<String>, pair.second as List<String>), onClick as (Int) -> Unit)

    @Composable fun LoadingDialog(visible: MutableState<*>, message: String) =
        viewLoadingDialog(visible as MutableState<Boolean>, message)
}

/** The grouping mode's label in the current script (simplified or traditional). */
val widget.GroupingMode.chinese: String get() = getChinese()

/** The collection page's list in the activity's compiled form, on the current composer. */
@Composable
fun CollectionActivity.allCollections(map: Map<*, *>) = allCollections(map, currentComposer, 0)

/** The jizi candidate panel over the captured selection states. */
@Suppress("UNCHECKED_CAST")
@Composable
fun JiziActivity.charCandidatePanel(items: List<*>) = CharCandidatePanel(items as List<Nothing>)

/** The jizi filter row, composed in the given row scope. */
@Composable
fun JiziActivity.filterViews(scope: RowScope) = with(scope) { FilterViews() }
