package app.layout

import androidx.compose.runtime.Composable
import app.view.compose.AppDialog
import widget.ConfirmDialogState

/** Shows the page's message dialog while [state] is visible. */
@Composable
fun HeaderHost(state: ConfirmDialogState) = AppDialog(state)
