package app.lanrotia.ui

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click on a single character, selected by kind: 0 (a thumbnail of SingleActivity's bottom strip)
 * selects page [index] and moves the pager there; 1 and 2 (result cards) hand the single to
 * the card's callback.
 */
class SingleClickAction private constructor(
    private val index: Int,
    private val activity: SingleActivity?,
    private val selectedState: MutableIntState?,
    private val onClick: ((LanrotiaSingle) -> Unit)?,
    private val single: LanrotiaSingle?,
    private val kind: Int
) : () -> Unit {
    constructor(index: Int, activity: SingleActivity, selectedState: MutableIntState) :
        this(index, activity, selectedState, null, null, 0)

    constructor(onClick: (LanrotiaSingle) -> Unit, single: LanrotiaSingle, kind: Int) :
        this(0, null, null, onClick, single, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = activity!!
                val state = selectedState!!
                state.intValue = index
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    runActivityState(activity, state)
                }
            }
            else -> onClick!!(single!!)
        }
    }
}

/** Moves SingleActivity's pager to the page held in [state] ([SingleScrollToPage]); on the main thread. */
internal suspend fun CoroutineScope.runActivityState(activity: SingleActivity, state: MutableIntState) {
    SingleScrollToPage(activity, state, null).invoke(this, null)
}
