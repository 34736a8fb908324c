package app.ui.dashboard

import com.galterel.shufa.ui.dashboard.PrivacyActivity
import app.locale.LocaleText
import app.ui.ActionCallback
import app.ui.dialog.showConfirmDialog

class RevokeConsentAction(private val activity: PrivacyActivity) : () -> Unit {
    override fun invoke() {
        // Only the confirm button gets a callback, which runs activity action 5.
        showConfirmDialog(
            activity.store,LocaleText.select("是否确认撤销同意？","是否確認撤銷同意？"),positiveLabel="确认",negativeLabel="取消",onPositive=ActionCallback(activity, 5)
        )
    }
}
