/*
 * A callback for opening a Jizi panel at a given position. When enabled is true and the user is
 * not VIP, it shows a message made of the panel title plus a localized suffix. Otherwise it stores
 * the position as the page index and shows the author filter.
 */
package app.ui.tool

import app.calligraphy.LoginState
import app.locale.LocaleText
import com.galterel.shufa.ui.tool.JiziActivity

class VipGuardAction(
    private val enabled: Boolean,
    private val activity: JiziActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // VIP-only panels show a notice to non-VIP users instead of opening
        if (enabled && !LoginState.isVipUser) {
            activity.viewModel.messageHost.show(
                activity, JiziActivity.getPanelTitle(activity, position) + LocaleText.localized("为VIP功能", "為VIP功能")
            )
        } else {
            activity.viewModel.pageIndex.intValue = position
            activity.viewModel.showAuthorFilter.value = true
        }
    }
}
