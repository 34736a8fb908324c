/*
 * Draws the feedback UI according to kind. Kind 0 draws only the titled top bar, whose back arrow
 * triggers a back press. Any other kind shows the view model's dialog, then a Scaffold that reuses
 * kind 0 as its top bar and FeedbackScreenContent as its body.
 */
package app.ui.dashboard

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.dashboard.FeedbackActivity
import app.resource.UiHelper
import app.view.compose.ArticleScaffold
import app.view.compose.AppDialog

class FeedbackScreen(val activity: FeedbackActivity,private val kind: Int) {
    @Composable fun invoke() {
        when(kind) {
            0 -> ArticleScaffold(UiHelper.localize("feedback")) { activity.onBackPressedDispatcher.onBackPressed() }
            else -> { AppDialog(activity.viewModel.dialogState); Scaffold(topBar = { FeedbackScreen(activity, 0).invoke() }, content = { FeedbackScreenContent(activity).invoke(it) }) }
        }
    }
}
