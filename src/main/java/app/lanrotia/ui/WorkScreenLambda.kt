/*
 * Chooses the work-screen content from a fixed index. Index 0 shows WorkScreen with the activity's
 * view model, and 1 wraps that same variant in AppTheme. Index 2 shows the screen content, and any
 * other value shows page content plus three state-keyed effects.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.theme.AppTheme
import app.calligraphy.tools.LanrotiaSettings
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

class WorkScreenLambda(
    private val activity: WorkActivity,
    private val index: Int,
) {

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> WorkScreen(activity.viewModel())
            // The themed content is the index 0 variant of this lambda
            1 -> AppTheme(themeColorGroups = LanrotiaThemes.workColorGroups) {
                WorkScreenLambda(activity, 0)()
            }
            2 -> activity.ScreenContent()
            else -> {
                activity.PageContent()
                // Each LaunchedEffect restarts whenever its key changes: the shared state, this
                // view model's state, or the image-scale setting.
                LaunchedEffect(WorkViewModel.sharedState.value, SharedStateEffect(activity))
                LaunchedEffect(activity.viewModel().state.value, ViewModelStateEffect(activity))
                LaunchedEffect(LanrotiaSettings.imageScale.value, SettingsStateEffect(activity))
            }
        }
    }
}
