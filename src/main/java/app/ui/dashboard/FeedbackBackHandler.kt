/*
 * Handles a feedback-screen action. Kind 0 performs a system back press, and any other kind
 * submits the feedback through FeedbackActivity.submit.
 */
package app.ui.dashboard

import com.galterel.shufa.ui.dashboard.FeedbackActivity

class FeedbackBackHandler(private val activity: FeedbackActivity,private val kind: Int) : () -> Unit {
    override fun invoke() { when(kind) { 0 -> activity.onBackPressedDispatcher.onBackPressed(); else -> FeedbackActivity.submit(activity)} }
}
