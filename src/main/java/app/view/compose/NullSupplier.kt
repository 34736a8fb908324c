/*
 * A no-argument function that always returns null, exposed to Java as a static instance field.
 */
package app.view.compose

object NullSupplier : () -> Any?{
    @JvmField val instance: NullSupplier = this

    override fun invoke(): Any? {
        return null;
    }
}
