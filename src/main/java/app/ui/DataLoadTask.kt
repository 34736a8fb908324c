package app.ui

import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.SplashActivity
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.galterel.shufa.InitViewModel
import com.galterel.shufa.MainActivity
import kotlinx.coroutines.CoroutineScope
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
internal suspend fun DataLoadTask(activity: SplashActivity) {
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

/** The data load as a coroutine body, as the consent action launches it. */
fun initBlock(activity: SplashActivity): suspend CoroutineScope.() -> Unit = { DataLoadTask(activity) }

/**
 * The data is in place: progress completes and MainActivity starts once the splash ad (if any)
 * has finished; otherwise the ad's skip/finish (ctaClick) starts it.
 */
internal fun DataReadyTask(activity: SplashActivity) {
    activity.adCallback.onProgress(100)
    activity.initCompleted = true
    if (activity.splashSkipAdFinished && !activity.mainActivityLaunched) {
        activity.mainActivityLaunched = true
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}

/** The install failed: the splash stays, telling so; the stored MD5 keys are unchanged, so the next start retries. */
internal fun InstallFailedTask(activity: ComponentActivity) {
    val message = UiHelper.localize("error_retry")
    ViewModelProvider(activity)[InitViewModel::class.java].status.value = message
    UiHelper.showToast(activity, Toast.LENGTH_LONG, message)
}
