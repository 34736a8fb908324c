/*
 * Handles a tap on a grid character option. A VIP option past its CentroidAnalyze limit only shows
 * the limit message through the view model's messageHost. Any other option becomes the value of
 * selectedState and is announced by a toast of its chinese text. The view pager's adapter is then
 * told to rebind, so its pages reflect the new choice.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import app.calligraphy.GridMode
import app.calligraphy.UsageLimit as VipFeature
import app.resource.UiHelper
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlin.jvm.internal.Lambda

class CharacterSelectAction(
    @JvmField val character: GridMode,
    @JvmField val activity: SingleActivity,
    @JvmField val context: Context,
    @JvmField val selectedState: MutableState<GridMode?>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (character.shouldAnalyze()) {
            activity.viewModel.messageHost.show(context, VipFeature.CentroidAnalyze.getTopMostConstraintMessage())
        } else {
            selectedState.value = character
            UiHelper.showToast(context, 1, character.chinese)
            if (character.isVipProperty) {
                // Counted only for VIP options, and only after the limit check has passed.
                VipFeature.CentroidAnalyze.increaseUsage()
            }
            val adapter: RecyclerView.Adapter<*>? = activity.binding.viewPager.adapter
            if (adapter != null) {
                adapter.notifyDataSetChanged()
            }
        }
    }
}

/** A VIP option once today's CentroidAnalyze uses are spent: only the VIP prompt shows. */
private fun GridMode.shouldAnalyze(): Boolean = isVipProperty && VipFeature.CentroidAnalyze.reachTopMost()
