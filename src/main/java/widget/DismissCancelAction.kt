package widget

/**
 * Dismiss dialog when cancel clicked.
 */
object DismissCancelAction : (Any?) -> Unit {
    /**
     * Fails with a ClassCastException unless the argument is a ConfirmDialogState.
     */
    override fun invoke(p1: Any?) = (p1 as ConfirmDialogState).dismiss()
}
