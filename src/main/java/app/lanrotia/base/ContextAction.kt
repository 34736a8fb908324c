package app.lanrotia.base

import android.content.Context
import com.galterel.shufa.ui.lanrotia.SingleActivity

/** A click of the single page's bottom bar: kind 6 (the last-page icon) jumps to the last single of the list. */
class ContextAction(
    private val kind: Int,
    private val activity: SingleActivity,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val last = activity.viewModel.strokes.lastIndex
        if (last < 0) return
        activity.viewModel.currentIndex.intValue = last
        activity.binding.viewPager.setCurrentItem(last, false)
    }
}
