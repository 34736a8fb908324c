package app.lanrotia.action

import android.content.Context
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * A click of the single page's bottom bar about the shown [single]: kind 7 (the first-page icon)
 * goes back to the first single of the list.
 */
class SingleAction(
    private val single: LanrotiaSingle,
    private val activity: SingleActivity,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.strokes.isEmpty()) return
        activity.viewModel.currentIndex.intValue = 0
        activity.binding.viewPager.setCurrentItem(0, false)
    }
}
