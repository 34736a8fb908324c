package app.lanrotia.ui

import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/**
 * Tap on a work cell of the works tab's lists ([kind] 0-3: the page the list is on): opens the
 * cell's works, one directly, several through the version chooser (handleWorkSelection).
 */
class WorkItemAction(
    private val viewModel: BaseLanrotiaViewModel,
    private val works: List<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleWorkSelection(works)
    }
}
