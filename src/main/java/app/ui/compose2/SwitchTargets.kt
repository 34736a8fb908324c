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

    @Composable fun LoadingDialog(visible: MutableState<*>, message: String) =
        viewLoadingDialog(visible as MutableState<Boolean>, message)
}

/** The grouping mode's label in the current script (simplified or traditional). */
val widget.GroupingMode.chinese: String get() = getChinese()
