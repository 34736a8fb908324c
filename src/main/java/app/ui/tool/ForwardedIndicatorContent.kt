package app.ui.tool

import androidx.compose.runtime.Composable

/**
 * Holds the arguments for ExpandableIcon so it can be passed where a composable lambda is
 * expected.
 */
class ForwardedIndicatorContent(
    private val isFromForwardedTag: Boolean,
    private val fontSize: Float,
    private val color: Long
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExpandableIcon(isFromForwardedTag, fontSize, color)
    }
}
