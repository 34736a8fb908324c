/*
 * When invoked, it passes its item list to the view model's handleWorkSelection; both kind
 * branches make the same call.
 */
package app.lanrotia.ui

import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

class LoadListAction(val kind: Int, val viewModel: LanrotiaViewModel, val items: List<*>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.handleWorkSelection(items)
            else -> viewModel.handleWorkSelection(items)
        }
    }
}
