package com.galterel.shufa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.DataLoadTask
import widget.ConfirmDialogState

/**
 * State of the splash screen's first-launch work: the status line and the progress bar (0..1)
 * under the slogan, and the consent dialog.
 */
class InitViewModel : ViewModel() {
    val status = MutableLiveData("")
    val progress = MutableLiveData(0.1f)
    val dialogState = ConfirmDialogState()

    /**
     * Installs the bundled data when its MD5 keys changed (app.ui.DataLoadTask), then hands over to
     * MainActivity; runs on an IO dispatcher.
     */
    suspend fun initialize(activity: SplashActivity) = DataLoadTask(activity)
}
