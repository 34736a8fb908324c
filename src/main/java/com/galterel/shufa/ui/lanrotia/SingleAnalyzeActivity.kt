/*
 * Hosts a Compose screen for analysing one single's original image; an id in the intent extras
 * selects the single. onCreate looks the single up and keeps its original URL in imagePath and its
 * work's folder in viewModel.analysisTag. It then sets the view model's two AnalyzeCallback styles
 * and renders SingleAnalyzeLambda inside GalterelTheme. Saving the displayed bitmap goes through
 * the storage permission check. A picked image returned with requestCode 1000 is imported on the
 * IO dispatcher.
 */
package com.galterel.shufa.ui.lanrotia

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.lanrotia.ui.ActivityEventHandler
import app.lanrotia.ui.AnalyzeCallback
import app.lanrotia.ui.ImportAnalyzeImage
import app.lanrotia.ui.SaveAnalyzeBitmap
import app.lanrotia.ui.SingleAnalyzeLambda
import app.calligraphy.CalligraphyRepository
import app.calligraphy.getWorkOfSingle
import app.resource.UiHelper
import app.theme.GalterelTheme
import widget.ConfirmDialogState
import app.util.getOriginalUrl
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.view.BasePermissionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleAnalyzeActivity : BasePermissionActivity() {
    val viewModel by viewModels<AnalyzeViewModel>()
    /**
     * Stays empty when the id matches no single.
     */
    var imagePath = ""

    /** [viewModel] and [imagePath] under the names the screen content reads. */
    val analyzeViewModel get() = viewModel
    val imageData get() = imagePath
    val requestCode = 1000

    override fun createPermissionDialog(): ConfirmDialogState {
        return viewModel.notifier
    }

    override fun getPendingRequest(): Any? {
        // The bitmap on display is the request carried through the permission check.
        return viewModel.displayedBitmap.value
    }

    override fun onPermissionResult(request: Any?, granted: Boolean) {
        if (granted) {
            // Granted: SaveAnalyzeBitmap runs on the IO dispatcher in the lifecycle scope.
            lifecycleScope.launch(Dispatchers.IO) { SaveAnalyzeBitmap(this@SingleAnalyzeActivity, null).invoke(this, null) }
        } else {
            viewModel.notifier.show(
                UiHelper.localize("need_storage_permission"),
                cancelTitle = UiHelper.localize("cancel"),
                okTitle = UiHelper.localize("goto_settings"),
                onOk = ActivityEventHandler(this, 1)
            )
        }
    }

    override fun showPermissionRationale() {
    }

    /** The permission dialog's OK: opens this app's system settings. */
    fun onConfirm() = openAppSettings()

    @Composable
    private fun ActivityContent(activity: SingleAnalyzeActivity) {
        GalterelTheme(content = {
            SingleAnalyzeLambda(activity, 1)(androidx.compose.runtime.currentComposer, 0)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result for requestCode 1000 counts, and only with RESULT_OK and a non-null
        // Intent that carries a data URI; any other result is ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            data.data?.let { uri ->
                lifecycleScope.launch(Dispatchers.IO) { uri.ImportAnalyzeImage(this@SingleAnalyzeActivity) }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, while a missing extras Bundle throws at
        // extras!!.
        val id = intent.extras!!.getInt(LanrotiaSingle::class.qualifiedName)
        val single = CalligraphyRepository.singleDao().getSingle(id)
        if (single != null) {
            imagePath = getOriginalUrl(single)
            viewModel.analysisTag = getWorkOfSingle(single).folder
        }
        viewModel.primaryStyle = AnalyzeCallback(this, 0)
        setContent {
            ActivityContent(this)
        }
        viewModel.secondaryStyle = AnalyzeCallback(this, 1)

    }

}
