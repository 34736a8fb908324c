/*
 * Startup sync for MainActivity. An unexpired login refreshes the user record, enforcing the
 * device binding and catching lost VIP. Remote config then sets ads, login-expiry days and any
 * update or message dialogs. Daily limits and search history load last, and every UI call hops to
 * Dispatchers.Main.
 */
package app.ui

import android.provider.Settings
import app.resource.ApiProvider
import app.resource.syncUser
import com.galterel.shufa.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.calligraphy.AppSettings
import app.calligraphy.DailyLimiter
import app.calligraphy.LoginState
import app.calligraphy.SettingKey
import appcontext.AppContextHolder

public suspend fun MainActivity.startupSyncCoroutine() {
    try {
        if (LoginState.isLoggedIn()) {
            if (LoginState.isLoginExpired().not()) {
                try {
                    // Sync current user data for the device limit check.
                    val currentDeviceId: String = Settings.System.getString(
                        AppContextHolder.get().contentResolver,
                        "android_id"
                    )
                    // Any exception from reading the device ID, syncing the user or saving it
                    // falls to the catch below, which clears the login and VIP flags.
                    val syncUserResponse = syncUser(LoginState.getUserId())

                    // A null deviceID skips the device comparison; otherwise a failed contains
                    // check logs this device out.
                    if (syncUserResponse.deviceID == null || syncUserResponse.deviceID!!.contains(currentDeviceId)) {
                        // Device check passed, or device limit not enabled
                        if (LoginState.isLoggedIn() && LoginState.isVip() && !syncUserResponse.vip && LoginState.getUserId() == syncUserResponse.ID) {
                            // The dialog fires only when the device still believes the user is
                            // VIP, the server says otherwise, and the user IDs match. It runs
                            // before saveUser, so it sees LoginState from before this sync.
                            withContext(Dispatchers.Main) {
                                showVipExpired()
                            }
                        }
                        LoginState.saveUser(syncUserResponse)
                    } else {
                        // The account is bound to another device
                        withContext(Dispatchers.Main) {
                            logoutOnOtherDevice()
                        }
                    }
                } catch (e: Exception) {
                    // User doesn't exist or doesn't have data, set as not VIP
                    AppSettings.putBoolean(SettingKey.Login.key, false)
                    // The stored login flag is cleared along with VIP, so a failed sync also
                    // leaves the user logged out in settings.
                    AppSettings.putBoolean(SettingKey.IsVip.key, false)
                    LoginState.isVipUser = false
                    println("sync user failed")
                }
            } else {
                // An expired login skips the user sync entirely and only shows the expiry dialog.
                withContext(Dispatchers.Main) {
                    showLoginExpired()
                }
            }
        }

        // Get Azure Configuration
        try {
            val azureConfig = ApiProvider.getDataService().getAzureConfig()
            AppSettings.config = azureConfig
            // When the config is null, showAds and loginExpiredDays keep their previous values.
            if (azureConfig != null) {
                AppSettings.showAds = azureConfig.showAdAndroid
                AppSettings.putInt("loginExpiredDays", azureConfig.loginExpiredDays)
            }

            if (azureConfig.hasUpdate()) {
                withContext(Dispatchers.Main) {
                    showUpdateDialog(azureConfig)
                }
            }
            if (azureConfig.hasMessage()) {
                withContext(Dispatchers.Main) {
                    showMessageDialog(azureConfig)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even when the user sync or config fetch fails, since each of those has its own
        // catch block.
        DailyLimiter.loadConstraints()
    } catch (e: Exception) {
        println(e.message)
    }

    // Sits outside the outer try, so search history syncs on every call, and any exception it
    // throws reaches the caller.
    syncSearchHistory()

}
