package actions

import android.content.Context
import androidx.compose.ui.Alignment
import app.resource.UiHelper
import widget.ConfirmDialogState

/** The update dialog when no APK link is given: the update text and a way to the app market. */
object AppUpdateHandler {
    @JvmStatic
    fun show(context: Context, dialog: ConfirmDialogState, message: String) {
        ConfirmDialogState.show(
            dialog,
            message = message,
            title = UiHelper.localize("app_update"),
            cancelTitle = UiHelper.localize("cancel"),
            okTitle = UiHelper.localize("goto_app_market"),
            msgAlignment = Alignment.Start,
            isHtml = true,
            onOk = {
                it.dismiss()
                UiHelper.openAppMarket(context, context.packageName)
            },
        )
    }
}
