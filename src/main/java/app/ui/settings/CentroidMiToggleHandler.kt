package app.ui.settings

import android.content.Context
import app.calligraphy.AppSettings
import app.calligraphy.UsageLimit
import app.calligraphy.tools.LanrotiaSettings
import widget.ConfirmDialogState

/**
 * The 重心米字格 switch: turning it on counts one CentroidAnalyze use (blocked with the VIP prompt
 * once today's limit is reached; never for VIP users); the stored and live settings follow the
 * switch, then onToggle runs.
 */
class CentroidMiToggleHandler(
    private val context: Context,
    private val dialog: ConfirmDialogState,
    private val onToggle: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            if (UsageLimit.CentroidAnalyze.reachTopMost()) {
                dialog.showVipPrompt(context, UsageLimit.CentroidAnalyze.getTopMostConstraintMessage())
                return
            }
            UsageLimit.CentroidAnalyze.increaseUsage()
        }
        AppSettings.putBoolean2("singleCentroidMi", checked)
        LanrotiaSettings.singleCentroidMi.value = checked
        onToggle()
    }
}
