/*
 * Wraps history deletion in a confirmation dialog. Invoking the action only shows the dialog, and
 * the history is cleared inside the lambda handed to it.
 */
package app.ui.tool

import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.ui.tool.JiziPageViewModel
import widget.ConfirmDialogState
import app.resource.UiHelper

/**
 * Lambda that asks for confirmation before deleting a history entry.
 */
internal class DeleteHistoryAction(
    private val model: JiziPageViewModel,
    private val historyLog: HistoryLog,
) : () -> Unit {
    override fun invoke() {
        ConfirmDialogState.show(
            model.messageHost,
            UiHelper.localize("if_delete_history"),
            UiHelper.localize("info"),
            UiHelper.localize("cancel"),
            null,
            null,
            null,
            false,
            null,
            {
                // Runs only when the dialog calls this lambda, so nothing is cleared when the
                // action is invoked.
                historyLog.clearHistory()
            },
            120
        )
    }
}
