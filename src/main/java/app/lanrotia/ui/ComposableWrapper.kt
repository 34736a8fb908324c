/*
 * Holds two padding values and, when invoked as a composable, draws analyzeHeader with them.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable

class ComposableWrapper(val horizontalPadding: Float, val verticalPadding: Float, val changedBits: Int) {

    @Composable
    operator fun invoke() {
        analyzeHeader(horizontalPadding, verticalPadding)
    }
}
