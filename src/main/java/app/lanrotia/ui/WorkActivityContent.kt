/*
 * Chooses which WorkActivity composable to show from variant: 0 gives the bottom bar, 1 the bottom
 * preview, and any other value the navigation bar.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable

import com.galterel.shufa.ui.lanrotia.WorkActivity

class WorkActivityContent(
    val activity: WorkActivity,
    val variant: Int,
) {

  @Composable
  operator fun invoke() {
    when (variant) {
      0 -> WorkActivity.bottomBarContent(activity = this.activity)
      1 -> WorkActivity.bottomPreviewContent(activity = this.activity)
      else -> WorkActivity.navigationBarContent(activity = this.activity)
    }
  }
}
