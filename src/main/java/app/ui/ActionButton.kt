package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData

/**
 * Progress target of the first-launch data install (SplashActivity.adCallback): DataInstaller and
 * DataLoadTask report a percentage, shown as the splash progress bar (0..1, clamped at 100).
 */
class ActionButton(val activity: ComponentActivity, private val progress: MutableLiveData<Float>) {
    fun setProgress(percent: Int) {
        progress.postValue(percent.coerceIn(0, 100) / 100f)
    }

    fun onProgress(percent: Int) = setProgress(percent)
}
