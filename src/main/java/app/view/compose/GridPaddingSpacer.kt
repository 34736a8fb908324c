/*
 * Adds a vertical gap inside a lazy list item: slot 0 uses the top of paddingValues and every
 * other slot value uses the bottom.
 */
package app.view.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.lanrotia.ui.verticalSpacer

class GridPaddingSpacer(
    private val paddingValues: PaddingValues,
    private val slot: Int
) {

    @Composable
    fun LazyItemScope.renderSpacer() {
        when (slot) {
            0 -> {
                verticalSpacer(paddingValues.calculateTopPadding())
            }
            else -> {
                verticalSpacer(paddingValues.calculateBottomPadding())
            }
        }
    }
}
