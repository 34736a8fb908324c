package app.lanrotia.ui

/**
 * Shared click handler that does nothing when invoked.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
