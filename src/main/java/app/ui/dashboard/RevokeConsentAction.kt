/*
 * Asks, through a confirm dialog on the activity's store, whether to revoke privacy consent.
 * LocaleText.select picks the simplified or traditional wording of the question, and confirming
 * runs ActionCallback with code 5.
 */
package app.ui.dashboard

import com.galterel.shufa.ui.dashboard.PrivacyActivity
import app.locale.LocaleText
import app.ui.ActionCallback
import widget.ConfirmDialogState

class RevokeConsentAction(private val activity: PrivacyActivity) : () -> Unit {
    override fun invoke() {
        ConfirmDialogState.show(
            activity.store,LocaleText.select("是否确认撤销同意？","是否確認撤銷同意？"),okTitle="确认",cancelTitle="取消",onOk=ActionCallback(5, activity)
        )
    }
}
