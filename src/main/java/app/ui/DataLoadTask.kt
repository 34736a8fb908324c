package app.ui

import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.calligraphy.AppSettings
import app.resource.DataInstaller
import app.resource.UiHelper

/**
 * Suspend task for loading application data.
 *
 * Compares the stored data versions with the current ones, installs the
 * dictionary and resource data if needed, then continues loading on the main thread.
 *
 * @param activity The splash activity instance
 */
private suspend fun DataLoadTask(activity: SplashActivity) {
    val filesDir = DataInstaller.filesDir
    // An install is needed when either stored MD5 differs from its current key.
    val needsInstall = AppSettings.resourceMd5 != DataInstaller.dataKey.value ||
        AppSettings.dictResMd5 != DataInstaller.dictKey.value
    
    if (needsInstall) {
        SplashActivity.getInitViewModel(activity).status.postValue(UiHelper.localize("updating_data"))
        val success = try {
            var progressValue = 0
            // Each part is installed only when its own key differs. Resource progress starts at 50
            // after a dictionary install and at 0 otherwise.
            if (AppSettings.dictResMd5 != DataInstaller.dictKey.value) {
                DataInstaller.installDict(activity.adCallback)
                progressValue = 50
            }
            if (AppSettings.resourceMd5 != DataInstaller.dataKey.value) {
                DataInstaller.installResource(activity.adCallback, progressValue)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // On failure, the failure task runs on the main thread and this returns, so progress 70
        // and DataReadyTask are never reached.
        if (!success) {
            val callbackActivity = activity.adCallback.activity
            callbackActivity.lifecycleScope.launch(Dispatchers.Main) {
                InstallFailedTask(callbackActivity)
            }
            return
        }
    }
    
    // Progress reaches 70 whether or not an install ran.
    activity.adCallback.onProgress(70)
    activity.initViewModel.value.status.postValue(UiHelper.localize("loading_data"))
    withContext(Dispatchers.Main) {
        DataReadyTask(activity)
    }
}
