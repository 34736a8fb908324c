package app.view.compose

/**
 * Always returns null; one shared instance for any () -> Any? slot.
 */
object NullSupplier : () -> Any?{

    override fun invoke(): Any? {
        return null;
    }
}
