package app.ui.dialog

import android.content.Context
import app.resource.UiHelper
import widget.ConfirmDialogState

/**
 * A dialog button's action that needs the page's context: kind 2 (and any other) opens this app's
 * page in the app market, where the user rates or updates it.
 */
class DialogContextAction(private val context: Context, private val kind: Int) : () -> Unit, (ConfirmDialogState) -> Unit {
    override fun invoke() {
        UiHelper.openAppMarket(context, context.packageName)
    }

    /** As a dialog button: closes the dialog, then runs the action. */
    override fun invoke(dialog: ConfirmDialogState) {
        dialog.dismiss()
        invoke()
    }
}
