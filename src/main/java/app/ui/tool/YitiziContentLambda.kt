/*
 * Builds this activity's screen from its view model, with kind selecting what is drawn. Kind 0
 * draws the Kangxi result for the current detail model, and only when that model is a
 * KangxiViewModel. Any other kind draws the header host, then a scaffold with the filter top bar
 * and the list content, then the detail sheet when it is requested.
 */
package app.ui.tool

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.layout.HeaderHost
import com.galterel.shufa.ui.tool.KangxiViewModel
import com.galterel.shufa.ui.tool.YitiziActivity

class YitiziContentLambda(private val kind: Int, private val activity: YitiziActivity) {
    @Composable
    fun invoke() {
        when (kind) {
            0 -> {
                val vm = activity.viewModel.detailModel.value
                if (vm is KangxiViewModel) {
                    kxResultView(vm)
                }
            }
            else -> {
                val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                // remember keeps the same filterKeyword holder across recompositions, so the top
                // bar and the content share it.
                val filterKeywordState = remember { activity.viewModel.filterKeyword }
                HeaderHost(activity.viewModel.headerState)
                Scaffold(
                    topBar = { TypeSectionLambda(backDispatcher, filterKeywordState, 1).invoke() },
                    content = { cepadding -> YitiziActivityContent(activity, filterKeywordState).invoke(cepadding) },
                )

                // Only an explicit true shows the sheet. Its content recurses into this class with
                // kind 0, so the sheet shows the Kangxi result.
                if (activity.viewModel.showDetail.value == true) {
                    DetailSheet(activity.viewModel) { YitiziContentLambda(0, activity).invoke() }
                }
            }
        }
    }
}
