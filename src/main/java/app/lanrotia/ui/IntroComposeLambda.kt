/*
 * Composable callable that shows the activity's main content when kind is 0, and its cover image
 * for any other kind.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity

class IntroComposeLambda(private val kind: Int, private val activity: WorkIntroActivity) {
  @Composable
  operator fun invoke() {
    when (kind) {
        0 -> activity.activityContent()
        else -> activity.CoverImage()
    }
  }
}
