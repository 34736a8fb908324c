/*
 * Steps an analysis history kept in two stacks on the view model, re-runs the analysis on the
 * chosen entry, and then refreshes the undo and redo state, even when there was nothing to step
 * to.
 */
package app.lanrotia.ui

import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

// Mode 0 undoes the last step, any other mode redoes it
internal class UndoRedoAction(private val viewModel: AnalyzeViewModel, private val mode: Int) : Function0<Unit> {
    private fun execute() {
        val viewModel = viewModel
        when (mode) {
            0 -> {
                // Two entries are needed because the top one is the current state: with undo [A,
                // B, C], C moves to redo and B is popped and re-run, leaving [A].
                if (viewModel.undoStack.size > 1) {
                    viewModel.redoStack.add(viewModel.undoStack.pop())
                    val previousFile = viewModel.undoStack.pop()
                    viewModel.runAnalysis(previousFile!!, false)
                }
                viewModel.updateUndoRedoState()
            }
            else -> {
                if (!viewModel.redoStack.isEmpty()) {
                    val nextFile = viewModel.redoStack.pop()
                    viewModel.runAnalysis(nextFile!!, false)
                }
                viewModel.updateUndoRedoState()
            }
        }
    }

    override fun invoke() {
        execute()
    }
}
