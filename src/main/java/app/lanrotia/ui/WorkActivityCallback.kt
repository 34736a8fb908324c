package app.lanrotia.ui

import androidx.activity.OnBackPressedCallback
import com.galterel.shufa.ui.lanrotia.WorkActivity

/**
 * The work viewer's back-press callback: while enabled (only in fullscreen) a back press leaves
 * fullscreen instead of finishing the activity.
 */
class WorkActivityCallback(private val activity: WorkActivity) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        activity.viewModel.fullscreenMode.postValue(FullscreenState.ExitFullscreen)
    }
}
