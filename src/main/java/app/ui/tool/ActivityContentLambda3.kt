@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.tool

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galterel.shufa.ui.tool.JiziActivity

// Recompose callback that re-runs one of JiziActivity's composables, chosen by caseIndex.
// updateChangedFlags is internal to the Compose runtime, hence the file-level suppression.
class ActivityContentLambda3(
    private val caseIndex: Int,
    private val activity: JiziActivity,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * intValue is ignored; the flags passed on come only from the captured changed value.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        // Any caseIndex outside 0..3, negatives included, falls through to
        // selectAuthorBottomSheet.
        when (caseIndex) {
            // Bit 0x1 is set on every re-run so the chosen composable runs again instead of
            // skipping.
            0 -> activity.activityContent(composer, updateChangedFlags(changed or 0x1))
            1 -> activity.filterBottomSheet(composer, updateChangedFlags(changed or 0x1))
            2 -> activity.filterFontBottomSheet(composer, updateChangedFlags(changed or 0x1))
            3 -> activity.jiziPanel(composer, updateChangedFlags(changed or 0x1))
            else -> activity.selectAuthorBottomSheet(composer, updateChangedFlags(changed or 0x1))
        }
    }
}
