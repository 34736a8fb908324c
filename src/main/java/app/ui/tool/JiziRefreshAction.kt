/*
 * Builds a callback that re-runs the activity's applyFilters on the two given states. Case 0 first
 * copies the view model's selected authors into pageList and its filter authors into authorList,
 * then runs the model's own applyFilters. Any other id runs only the activity step, on the states
 * as they stand.
 */
package app.ui.tool

import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.tool.JiziActivity

class JiziRefreshAction(
    private val activity: JiziActivity,
    private val pageList: MutableState<List<Any>>,
    private val authorList: MutableState<List<Any>>,
    private val caseId: Int
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                pageList.value = activity.viewModel.selectedAuthors.value
                authorList.value = activity.viewModel.filterAuthors.value
                activity.viewModel.applyFilters()
                JiziActivity.applyFilters(activity, pageList, authorList)
            }
            else -> JiziActivity.applyFilters(activity, pageList, authorList)
        }
    }
}
