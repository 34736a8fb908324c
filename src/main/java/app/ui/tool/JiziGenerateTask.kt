package app.ui.tool

import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** "Generate": saves the chosen characters to the jizi history, then hands them to the puzzle screen. */
suspend fun jiziActivityBackgroundTask(activity: JiziActivity) {
    activity.viewModel.saveHistory()
    withContext(Dispatchers.Main) { StartPuzzleJob(activity, null).invoke(this, null) }
}
