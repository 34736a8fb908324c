package app.lanrotia.ui

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.theme.pageScaffoldStyle
import app.view.compose.ArticleScaffold
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import kotlinx.coroutines.CoroutineScope
import app.calligraphy.CalligraphyScript as FilterEnum
import app.lanrotia.lambdas.OrderType as LanrotiaSortEnum
import app.lanrotia.ui.LanrotiaHeaderContent as LanrotiaTopBar

/**
 * Content of the lanrotia page, laid out in an ArticleScaffold.
 */
fun lanrotiaPageContent(
    viewModel: LanrotiaViewModel,
    backPressedOwner: OnBackPressedDispatcherOwner,
    searchText: MutableState<String>,
    filterState: MutableState<FilterEnum>,
    sortState: MutableState<LanrotiaSortEnum>,
    listState: LazyListState,
    author: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    couldPullLoad: MutableState<Boolean>
): @Composable () -> Unit = {
    ArticleScaffold(
        title = "",
        backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        style = pageScaffoldStyle,
        showFab = false,
        topBar = {
            LanrotiaTopBar(viewModel, backPressedOwner)
        }
    ) {
        // The list gets the caller's states rather than creating its own. The caller therefore
        // owns the search text, filter, sort, scroll position, selected author and pull-load flag.
        // The scaffold title is empty because LanrotiaTopBar provides the header.
        LanrotiaListContent(
            viewModel, searchText, filterState, sortState, listState, author, scope, context, couldPullLoad
        )
    }
}
