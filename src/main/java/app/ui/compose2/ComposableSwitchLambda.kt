/*
 * Packs a case number and two untyped arguments into one object whose composable invoke uses the
 * number to pick a target composable, casts both arguments to that target's parameter types and
 * calls it. The casts fix the argument order for each case, so callers must supply exactly those
 * types; a mismatch throws ClassCastException during composition. The secondary constructor is a
 * shortcut for the loading dialog case.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.compose2.SwitchTargets as AnalyzeScreenKt
import app.ui.compose2.SwitchTargets as LanrotiaPageKt
import app.locale.CoroutineTimers
import widget.GroupingMode
import app.theme.AppColors
import app.ui.compose2.SwitchTargets as HomePageKt
import app.ui.compose2.SwitchTargets as SearchResultView
import app.ui.compose2.SwitchTargets as JianhuaziViewsKt
import app.ui.tool.ListPair
import app.ui.compose2.SwitchTargets as HistoryBarKt
import app.ui.compose2.SwitchTargets as LoadingDialogKt
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziActivity

/** Composable body that dispatches on [caseIndex] to one of several composables with the captured arguments. */
class ComposableSwitchLambda(changedFlags: Int, caseIndex: Int, arg0: Any?, arg1: Any?) {
    /**
     * Passed through unchanged; only case 7 reads it, as the input to AppColors.colorOf for the
     * label colour.
     */
    private val changedFlags: Int
    private val caseIndex: Int
    private val arg0: Any?
    private val arg1: Any?

    init {
        this.changedFlags = changedFlags
        this.caseIndex = caseIndex
        this.arg0 = arg0
        this.arg1 = arg1
    }

    /**
     * Puts the string in arg0 and the state in arg1 under case 14, which no numbered branch
     * matches, so invoke ends in LoadingDialog(state, s).
     */
    constructor(state: MutableState<*>, s: String, changedFlags: Int) : this(changedFlags, 14, s, state)

    @Composable
    operator fun invoke() {
        // Indices 0 to 13 each select one call; any other index falls to the else branch.
        when (caseIndex) {

            0 -> CoroutineTimers.Title(arg0 as String, arg1 as Modifier)
            1 -> LanrotiaPageKt.workCollectionView(arg0 as BaseLanrotiaViewModel, arg1 as List<LanrotiaWork>)
            2 -> AnalyzeScreenKt.analyzeColumn(arg0 as ColumnScope, arg1 as AnalyzeViewModel)
            // Cases 3, 11 and 12 call members on an activity carried in arg0 rather than top-level
            // functions.
            3 -> (arg0 as CollectionActivity).allCollections(arg1 as Map<*, *>)
            4 -> HomePageKt.DictDrawer(arg0 as HomeViewModel, arg1 as () -> Unit)
            5 -> HomePageKt.TodayCard(
                arg0 as String, arg1 as Function3<*, *, *, *>
            )
            6 -> HomePageKt.WorkCard(arg0 as ColumnScope, arg1 as LanrotiaWork)
            7 -> {
                // GroupLabel
                val mode = arg0 as GroupingMode
                val label = mode.chinese
                val vm = arg1 as HomeViewModel
                // Both non-null assertions throw if the grouped results are unset or hold no entry
                // for this mode; a mode with 3 results shows as its label followed by (3).
                val count = vm.groupedResults.value.value!![mode]!!.size
                Text(
                    text = "$label ($count)",
                    color = AppColors.colorOf(changedFlags),
                    fontSize = 15.sp
                )
            }
            8 -> SearchResultView.SearchResult(arg0 as HomeViewModel, arg1 as Map<*, *>)
            9 -> JianhuaziViewsKt.IndicesView(arg0 as ListPair, arg1 as Function1<*, *>)
            10 -> JianhuaziViewsKt.JianhuaziBottomSheet(arg0 as BaseViewModel, arg1 as Function2<*, *, *>)
            11 -> (arg0 as JiziActivity).charCandidatePanel(arg1 as List<String>)
            12 -> (arg0 as JiziActivity).filterViews(arg1 as RowScope)
            13 -> HistoryBarKt.HistoryBarWidget(arg0 as BaseViewModel, arg1 as Function1<*, *>)
            else -> LoadingDialogKt.LoadingDialog(arg1 as MutableState<*>, arg0 as String)
        }
    }
}
