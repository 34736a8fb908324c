/*
 * Confirms a purchase by re-fetching the user until the server's VIP data changes, then shows a
 * localized result whose action finishes the activity.
 */
package app.screens

import android.app.Activity
import app.calligraphy.LoginState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.resource.ApiProvider
import app.resource.UiHelper
import com.galterel.shufa.data.GalterelUser

// Polls the server up to five times until its VIP state differs from the local one,
// then reports the outcome on the main dispatcher.
suspend fun syncVip(callback: PurchaseCallback, activity: Activity) {
    try {
        var syncedVip = false
        lateinit var user: GalterelUser
        // At most five requests, each failed attempt followed by a 100 ms pause, so waits add up
        // to 500 ms.
        for (attempt in 0 until 5) {
            user = ApiProvider.getApi().syncUserNoChange(LoginState.getUserId())
            // A change in either the VIP flag or its expiry counts as success.
            syncedVip = LoginState.isVip() != user.vip ||
                    LoginState.getVipExpired() != user.vipExpired
            if (syncedVip) break
            delay(100)
        }
        withContext(Dispatchers.Main) {
            val resultText = if (syncedVip) {
                // Reached only when syncedVip is true, which means the loop has assigned user at
                // least once.
                LoginState.saveUser(user)
                UiHelper.localize("buy_vip_success")
            } else {
                UiHelper.localize("sync_vip_failed")
            }
            callback.showResult(
                resultText,
                UiHelper.localize("purchase"),
                { activity.finish() }
            )
        }
    } catch (e: Exception) {
        // Any failure in a request or in the success path shows the same failure message.
        println(e)
        withContext(Dispatchers.Main) {
            callback.showResult(
                UiHelper.localize("sync_vip_failed"),
                UiHelper.localize("purchase"),
                { activity.finish() }
            )
        }
    }
}
