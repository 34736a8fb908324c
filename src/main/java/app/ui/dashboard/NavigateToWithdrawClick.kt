package app.ui.dashboard

import app.locale.LocaleText
import app.ui.ActionCallback
import com.galterel.shufa.ui.dashboard.HtmlActivity

/**
 * Asks the user to confirm withdrawing their consent.
 */
internal class NavigateToWithdrawClick(private val activity: HtmlActivity) : () -> Unit {
    override fun invoke() {
        // The withdrawal runs only on OK, through ActionCallback(4, activity). No handler is
        // passed for cancel.
        activity.store.show(
            LocaleText.localized("是否确认撤销同意？", "是否確認撤銷同意？"),
            okTitle = "确认",
            cancelTitle = "取消",
            onOk = ActionCallback(4, activity),
        )
    }
}
