/*
 * Runs one of two account actions from the user screen, picked by kind: 0 asks before deleting the
 * account, and any other value submits the username held in state.
 */
package app.ui.dashboard

import androidx.compose.runtime.MutableState

import com.galterel.shufa.ui.dashboard.UserActivity

import app.calligraphy.LoginState
import app.resource.UiHelper

class DeleteAccountAction(
    private val activity: UserActivity,
    private val state: MutableState<*>,
    private val kind: Int
) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> confirmDeleteAccount()
        else -> submitUsername()
    }

    /**
     * For kind 0 the state must hold a Boolean. It is set to false after either branch, whether or
     * not a dialog opened.
     */
    @Suppress("UNCHECKED_CAST")
    private fun confirmDeleteAccount() {
        // VIP accounts get a message instead of the dialog, and deleteAccount runs only from the
        // dialog's OK button.
        if (LoginState.isVip()) {
            activity.showMessage(UiHelper.localize("account_vip_no_delete"))
        } else {
            activity.viewModel.confirmDialog.show(
                title = UiHelper.localize("delete_account_confirm"),
                message = UiHelper.localize("warn"),
                okTitle = UiHelper.localize("confirm"),
                cancelTitle = UiHelper.localize("cancel"),
                onOk = { activity.deleteAccount() },
            )
        }
        (state as MutableState<Boolean>).value = false
    }

    /**
     * For other kinds the state must hold a String, or the cast throws.
     */
    private fun submitUsername() {
        val username = state.value as String
        activity.submitUsername(username)
    }
}
