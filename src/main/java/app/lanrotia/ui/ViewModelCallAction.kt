/*
 * Wraps a view-model call as a no-argument handler: invoking it passes the held items to
 * handleWorkSelection, and every actionId, listed or not, leads to that same call.
 */
package app.lanrotia.ui

import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

class ViewModelCallAction(
    private val viewModel: LanrotiaMainViewModel,
    private val items: List<Any>,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> viewModel.handleWorkSelection(items)
            1 -> viewModel.handleWorkSelection(items)
            2 -> viewModel.handleWorkSelection(items)
            else -> viewModel.handleWorkSelection(items)
        }
    }
}
