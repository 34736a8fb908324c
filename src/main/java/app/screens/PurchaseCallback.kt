package app.screens

import widget.ConfirmDialogState

/** Where the pay page shows a payment's outcome: its dialog; OK runs [showResult]'s onOk. */
class PurchaseCallback(private val dialog: ConfirmDialogState) {
    fun showResult(message: String, title: String, onOk: () -> Unit) =
        dialog.show(message = message, title = title, onOk = { onOk() })
}
