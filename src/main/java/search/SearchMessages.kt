package search

import app.resource.UiHelper
import widget.ConfirmDialogState

/** Shows a search message (no results, bad input) in the view model's message dialog. */
fun showMessage(host: ConfirmDialogState, message: String) {
    host.show(message, UiHelper.localize("info"))
}
