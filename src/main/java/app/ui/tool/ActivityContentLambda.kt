/*
 * Packages a YitiziActivity composable call as a (Composer, Int) function object: kind 0 selects
 * activityContent, and any other kind selects renderPage.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.tool

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galterel.shufa.ui.tool.YitiziActivity

class ActivityContentLambda(
    private val activity: YitiziActivity,
    private val composeFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, fingerprint: Int) {
        when (kind) {
            // The incoming fingerprint is unused; both branches pass the stored flags, with the
            // low bit set, through updateChangedFlags.
            0 -> activity.activityContent(composer, updateChangedFlags(composeFlags or 1))
            else -> activity.renderPage(composer, updateChangedFlags(composeFlags or 1))
        }
    }
}
