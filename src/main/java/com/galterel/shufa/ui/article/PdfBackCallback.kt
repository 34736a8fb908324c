/*
 * While enabled, during fullscreen, Back posts ExitFullscreen instead of closing the activity; it
 * starts disabled.
 */
package com.galterel.shufa.ui.article

import androidx.activity.OnBackPressedCallback
import app.lanrotia.ui.FullscreenState

class PdfBackCallback(private val activity: PdfActivity) : OnBackPressedCallback(
    false
) {
    override fun handleOnBackPressed() {
        activity.viewModel.fullscreenMode.postValue(FullscreenState.ExitFullscreen)
    }
}
