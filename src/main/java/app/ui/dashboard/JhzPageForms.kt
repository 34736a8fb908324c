package app.ui.dashboard

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import app.calligraphy.JianhuaziRepository
import app.ui.compose2.ActionLambda
import com.galterel.shufa.ui.tool.JhzViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* The jianhuazi pager's pieces in the forms PageContentLambda calls them. */

/** The segment (table) the jianhuazi page shows; the segmented row and the pager both follow it (the tabs keep selectedTab). */
internal val JhzViewModel.tableIndex: MutableIntState get() = tabCount

/** One page of the tables pager: table [page] (第一表 ... 第三表), its rows as ActionLambda 21 lays them out. */
@Composable
internal fun JhzPagerPage(vm: JhzViewModel, scope: CoroutineScope, page: Int) =
    LazyColumn(Modifier.fillMaxSize()) { ActionLambda(21, JianhuaziRepository.getTables()[page], vm)(this) }

/** The effect body that scrolls the pager to the selected segment (compiled form: continuation last). */
@Suppress("UNUSED_PARAMETER")
internal fun PagerScrollEffect2(pagerState: PagerState, pageState: MutableIntState, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { app.ui.tool.PagerScrollEffect2(pagerState, pageState) }

/** LaunchedEffect for an effect body compiled as a Java suspend lambda (a Function2 of scope and continuation). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LaunchedEffect(key1: Any?, block: (Any?, Any?) -> Any?) =
    androidx.compose.runtime.LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit)
