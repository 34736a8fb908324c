package app.ui.dashboard

import app.resource.UiHelper
import com.galterel.shufa.ui.dashboard.FeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits the feedback on the IO dispatcher, then tells the user whether it
 * was received and marks the view model as finished either way.
 */
internal object SubmitFeedbackCoroutine {
    suspend inline operator fun <T : FeedbackActivity> invoke(activity: T, content: String) {
        try {
            // The next lines run only if the IO block returns without throwing.
            withContext(Dispatchers.IO) { UserFetchCoroutine(content) }
            activity.viewModel.alertState.show(
                UiHelper.localize("feedback_received")
            )
            // Finished is set on both paths, so the screen ends whether or not the submission
            // succeeded.
            activity.viewModel.finished.value = true
        } catch (e: Exception) {
            e.printStackTrace()
            activity.viewModel.alertState.show(
                UiHelper.localize("feedback_failed")
            )
            activity.viewModel.finished.value = true
        }
    }
}
