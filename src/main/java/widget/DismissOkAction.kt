package widget

/**
 * Dismiss dialog when confirmed.
 */
object DismissOkAction : (Any?) -> Unit {
    /**
     * Confirming only hides the dialog. The argument must be a ConfirmDialogState.
     */
    override fun invoke(p1: Any?) = (p1 as ConfirmDialogState).dismiss()
}
