package app.ui.dashboard

import androidx.compose.runtime.MutableState
import app.locale.LocaleText
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity

/**
 * `onCheckedChange` callback of a [LanrotiaWork] setting switch:
 *  - work is usable → set `state` to the checked value.
 *  - otherwise → show the VIP-only message, leaving state unchanged.
 */
internal class LanrotiaToggleCallback(
    private val work: LanrotiaWork,
    private val activity: LanrotiaSettingsActivity,
    private val state: MutableState<Boolean>,
    // Which switch this callback belongs to; all kinds behave the same.
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(check: Boolean) {
        if (isWorkUsable(work)) {
            state.value = check
            return
        }
        // A denied toggle never writes state, so the switch stays in its old position and only the
        // message is shown.
        val toaster = activity.viewModel.toaster
        toaster.show(activity, LocaleText.localized("仅VIP用户可使用", "僅VIP用户可使用"))
    }
}
