package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Re-runs [lanrotiaHeaderView] with the arguments it was first called with. */
class ComposableRecomposeLambda(
    private val item: Any?,
    private val index: Int,
    private val state: MutableState<Any?>,
    private val scale: Float
) {
    /**
     * Can only be called from composition. The arguments are fixed when the object is built.
     */
    @Composable
    operator fun invoke() {
        lanrotiaHeaderView(item, index, state, scale)
    }
}
