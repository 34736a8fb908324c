/*
 * Captures two padding values, a dialog state and a callback, then forwards them unchanged to
 * toggleCentroidMi each time it is invoked as a composable.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import widget.ConfirmDialogState

class LayoutRecomposeLambda(
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val contentState: ConfirmDialogState,
    private val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        toggleCentroidMi(horizontalPadding, verticalPadding, contentState, content)
    }
}
