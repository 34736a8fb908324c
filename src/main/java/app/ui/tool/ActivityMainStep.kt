package app.ui.tool

import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

/** Main-thread end of the jizi start-up: the data is loaded, so the loading dialog goes away. */
class ActivityMainStep(private val activity: JiziActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loadingDialog.visible.value = false
    }
}
