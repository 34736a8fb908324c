@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.tool

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galterel.shufa.ui.tool.JiziActivity

// Recompose callback for JiziActivity.candidateItem.
// updateChangedFlags is internal to the Compose runtime, hence the file-level suppression.
class FontLayoutLambda(
    private val activity: JiziActivity,
    private val index: Int,
    private val content: CharSelectionState,
    private val weight: Float,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * intValue is ignored. Bit 0x1 is forced so candidateItem re-runs. Note that its parameter
     * order differs from the constructor's.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        activity.candidateItem(weight, index, updateChangedFlags(changed or 0x1), composer, content)
    }
}
