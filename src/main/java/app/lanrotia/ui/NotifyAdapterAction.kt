/*
 * Callback that tells the activity's view pager adapter, when one is set, that all its data
 * changed, so every page is rebound.
 */
package app.lanrotia.ui

import com.galterel.shufa.ui.lanrotia.SingleActivity

internal class NotifyAdapterAction(private val activity: SingleActivity) : Function0<Unit> {
    override fun invoke() {
        val loadedList = SingleActivity.loadedList
        activity.binding.viewPager.adapter?.notifyDataSetChanged()
    }
}
