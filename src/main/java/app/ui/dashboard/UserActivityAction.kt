/*
 * Runs one user-screen action, chosen by actionIndex. Index 0, and any index above 2, just goes
 * back. Index 1 copies the user id to the clipboard and index 2 logs out.
 */
package app.ui.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.galterel.shufa.ui.dashboard.UserActivity
import app.calligraphy.LoginState
import app.calligraphy.SettingKey
import app.calligraphy.AppSettings as SettingsStore
import app.resource.localize

class UserActivityAction(private val activity: UserActivity, private val actionIndex: Int) : () -> Unit {
    override fun invoke() {
        if (actionIndex == 0) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else if (actionIndex == 1) {
            val stabilityParam = UserActivity.stabilityParam
            val clipboard =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData =
                ClipData.newPlainText("user_id", LoginState.getUserId())
            clipboard.setPrimaryClip(clip)
            activity.showMessage(localize("id_pasted"))
        } else if (actionIndex == 2) {
            val user = LoginState.currentUser
            // Logout clears the stored login and VIP flags, resets the in-memory isVipUser, and
            // blanks the stored ID. refreshState is called only after all of these writes, and
            // then the screen goes back.
            SettingsStore.putBoolean2(SettingKey.Login.key, false)
            SettingsStore.putBoolean2(SettingKey.IsVip.key, false)
            LoginState.isVipUser = false
            SettingsStore.putString2(SettingKey.ID.key, "")
            LoginState.refreshState()
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
