package app.lanrotia.ui

import app.ui.actions.UiActionHandler

/** Click on a single of the all-singles grid: the handler shows [item] among the work's singles. */
class ItemClickLambda(
    private val handler: UiActionHandler,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        handler.invoke(item)
    }
}
