package app.lanrotia.action

import android.content.Context
import app.lanrotia.ui.openWorkFromImage
import com.galterel.shufa.data.LanrotiaImage

/**
 * Click actions that need a context; [kind] selects the action, [target] and [payload] are the
 * captured values. Kind 5 (an image-search match): opens the work at the matched image.
 */
class ContextAction(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (target as Context).openWorkFromImage(payload as LanrotiaImage)
        }
    }
}
