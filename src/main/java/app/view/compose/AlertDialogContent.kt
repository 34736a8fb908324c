/*
 * Renders dialog content inside a Box that gives the pane a fixed accessibility pane title and
 * anchors the content at the top start.
 */
package app.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics

internal class AlertDialogContent(
    private val modifier: Modifier,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Passing the minimum constraints through makes the content at least as large as this Box
        // is required to be.
        Box(
            modifier = modifier.semantics(
                properties = {
                    paneTitle = "CustomBasicAlertDialog"
                }
            ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true,
            content = {
                content()
            }
        )
    }
}
