/*
 * Lazy-list item whose only content is a vertical spacer of the given height.
 */
package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class SpacerItem(
    private val spacing: Dp
){
    @Composable
    fun LazyItemScope.Content() = verticalSpacer(spacing)
}
