/*
 * Runs one of two dashboard actions, chosen by actionIndex. Index 0 opens the rating dialog. Any
 * other index opens a confirm dialog on the view model's store about going to the app market, and
 * its cancel button runs DialogContextAction with code 2.
 */
package app.ui.dashboard

import android.content.Context
import com.galterel.shufa.ui.dashboard.DashboardViewModel
import app.resource.localize
import app.ui.dialog.DialogContextAction
import widget.ConfirmDialogState

class DashboardClickHandler(private val viewModel: DashboardViewModel, private val actionIndex: Int) : (Context) -> Unit {
    fun onClick(context: Context){
        if (actionIndex == 0) {
            showRatingDialog(viewModel, context, false)
        } else {
            ConfirmDialogState.show(
                viewModel.store, title = localize("goto_app_market"), message = localize("check_update"),
                cancelTitle = "前往", onCancel = DialogContextAction(context, 2)
            )
        }
    }

    override fun invoke(context:Context) {
        onClick(context)
    }
}
