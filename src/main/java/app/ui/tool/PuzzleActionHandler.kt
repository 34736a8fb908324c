/*
 * Maps an action code to a view model change when invoked: 0 runs the save callback, 1 sets
 * isProcessing, and any other code clears it.
 */
package app.ui.tool

import com.galterel.shufa.ui.tool.PuzzleViewModel

class PuzzleActionHandler(
    private val action: Int,
    private val viewModel: PuzzleViewModel
) : () -> Unit {
    /** The same handler with the view model given first. */
    constructor(viewModel: PuzzleViewModel, action: Int) : this(action, viewModel)

    override fun invoke() {
        when (action) {
            0 -> viewModel.onSaveCallback.invoke()
            1 -> viewModel.isProcessing.value = true
            else -> viewModel.isProcessing.value = false
        }
    }
}
