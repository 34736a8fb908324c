/*
 * Picks the puzzle content by variant: 0 shows PuzzlePage for the activity's view model, and any
 * other value calls the activity's own content.
 */
package app.ui.tool

import androidx.compose.runtime.Composable
import app.locale.AppUtils.PuzzlePage
import com.galterel.shufa.ui.tool.PuzzleActivity

class PuzzleScreenContent(
    private val activity: PuzzleActivity,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // Content of PuzzleActivity.ActivityContent
            0 -> PuzzlePage(activity.viewModel)
            // Content set in PuzzleActivity.onCreate
            else -> activity.activityContent()
        }
    }
}
