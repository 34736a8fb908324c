package app.ui.tool

import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityStartCoroutine(
    val activity: JiziActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call finishes before the main-thread step is started.
        activity.viewModel.loadData()
        // The rest of the start-up runs on the main thread.
        withContext(Dispatchers.Main, ActivityMainStep(activity))
    }
}
