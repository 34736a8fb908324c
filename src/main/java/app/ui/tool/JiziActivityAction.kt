/*
 * Turns a JiziActivity and a numeric case into a no-argument callback. Case 0 goes back, 1 clears
 * the selected authors, 2 clears the filter authors and 3 shows the dialog. Any other id launches
 * the background task on the IO dispatcher within the activity's lifecycle scope.
 */
package app.ui.tool

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers as AppDispatchers
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.launch

class JiziActivityAction(private val activity: JiziActivity, private val caseId: Int) : () -> Unit {
    override fun invoke() {
        // An empty List<Nothing> can be assigned to a list state of any element type.
        val l: List<Nothing> = emptyList()
        when (caseId) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.viewModel.selectedAuthors.value = l
            2 -> activity.viewModel.filterAuthors.value = l
            3 -> activity.viewModel.showDialog.value = true
            else -> {
                // Runs the activity's background work off the main thread
                activity.lifecycleScope.launch(AppDispatchers.IO) {
                    jiziActivityBackgroundTask(activity)
                }
            }
        }
    }
}
