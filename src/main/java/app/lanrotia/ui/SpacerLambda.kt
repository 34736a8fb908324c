/*
 * Draws a spacer of the given size: horizontal for kind 0, vertical for any other kind.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class SpacerLambda(
    private val kind: Int,
    private val size: Dp
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> horizontalSpacer(size)
            else -> verticalSpacer(size)
        }
    }
}
