/*
 * Kind 0 calls activity.handleEvent and ignores the argument; any other kind writes the argument,
 * which must be a Number, into viewModel.selectedIndex.
 */
package app.lanrotia.ui

import com.galterel.shufa.ui.lanrotia.SingleActivity

class SingleActivityCallback(
    private val activity: SingleActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when(kind) {
            0 -> activity.handleEvent()
            else -> activity.viewModel.selectedIndex.intValue = (arg as Number).toInt()
        }
    }
}
