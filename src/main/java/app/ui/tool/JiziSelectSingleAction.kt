/*
 * Handles a tap on one single in the picker as a plain () -> Unit callback.
 */
package app.ui.tool

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.calligraphy.getWorkOfSingle
import app.calligraphy.isFree
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.tool.JiziActivity

class JiziSelectSingleAction(
    private val single: LanrotiaSingle,
    private val activity: JiziActivity,
    private val index: Int,
    private val selectedIndexState: MutableIntState,
    private val viewModelState: State<*>,
    private val resultIndexState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Singles that pass isFree only send their work text to the message host. Otherwise the
        // index is stored, the single is selected on the item state, and the result index is then
        // recomputed.
        if (isFree(single)) {
            activity.viewModel.messageHost.validateText(activity, getWorkOfSingle(single))
        } else {
            selectedIndexState.intValue = index
            JiziActivity.readItemState(viewModelState).selectSingle(single)
            resultIndexState.intValue = JiziActivity.readItemState(viewModelState).findResultIndex(index)
        }
    }
}
