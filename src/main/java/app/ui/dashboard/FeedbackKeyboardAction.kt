/*
 * Handles the feedback keyboard action. Kind 0 submits, and any other kind ignores its argument
 * and moves the view model from pending to completed.
 */
package app.ui.dashboard

import com.galterel.shufa.ui.dashboard.FeedbackActivity

class FeedbackKeyboardAction(private val activity: FeedbackActivity, private val kind: Int) : (Any) -> Unit {
    override fun invoke(argument: Any) { when(kind) { 0 -> FeedbackActivity.submit(activity)
        else -> { activity.viewModel.pending.value = false
            activity.viewModel.completed.value = true } } } }
