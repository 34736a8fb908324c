package app.lanrotia.action

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import app.lanrotia.ui.ActionLambda
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * A click of the single page's bottom bar about the shown [single]: kind 7 (the analysis icon)
 * opens the single's analysis as ActionLambda type 7 does (a VIP single shows the VIP notice).
 */
class SingleAction(
    private val single: LanrotiaSingle,
    private val activity: SingleActivity,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = ActionLambda(listOf(single), PagerState { 1 }, activity.viewModel, context, kind)()
}
