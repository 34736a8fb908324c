package app.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.lanrotia.ui.composeWith
import widget.ConfirmDialogState

/** Shows the screen's dialog state (see [AppDialog]); the name the page bodies call it by. */
@Composable
fun AppDialogs(state: ConfirmDialogState) {
    AppDialog(state)
}

/** [AppDialogs] in the compiled form (explicit composer and changed mask) its compiled-form callers use. */
@JvmName("AppDialogsWithComposer")
fun AppDialogs(state: ConfirmDialogState, composer: Composer, changed: Int) {
    composeWith(composer) { AppDialog(state) }
}
