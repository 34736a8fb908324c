/*
 * Shows a message in a dialog while a boolean state is true. CustomBasicAlertDialog places its
 * content inside a Box within a Dialog. LoadingDialog drives that from a MutableState. The
 * ConfirmDialogState overload reads visibility and message from the shared state object.
 */
package app.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import widget.ConfirmDialogState

@Composable
fun CustomBasicAlertDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    // The modifier goes on the inner Box, so its size limits, clipping and background shape the
    // content area rather than the dialog window.
    Dialog(onDismissRequest, properties) {
        Box(modifier = modifier) {
            content()
        }
    }
}

@Composable
fun LoadingDialog(visible: MutableState<Boolean>,msg: String ) {
    // The back press is still enabled by default and sets visible to false, which removes the
    // dialog on the next recomposition.
    if (visible.value) {
        // Clipping comes before background, so the surface colour fills only the 5dp rounded
        // shape. Width stays between 80dp and 200dp.
        CustomBasicAlertDialog(
            onDismissRequest = { visible.value = false },
            modifier = Modifier.sizeIn(minWidth = 80.dp, maxWidth = 200.dp).clip(RoundedCornerShape(5.dp)).background(MaterialTheme.colorScheme.surface),
            properties = DialogProperties(
                dismissOnClickOutside = false,
            )
        ) {
            Text(msg)
        }
    }
}

@Composable
fun LoadingDialog(data: ConfirmDialogState) {
    // A null message shows as empty text. Reading visible here recomposes this with the message show() set.
    if (data.visible.value) LoadingDialog(data.visible, data.message?:"")
}
