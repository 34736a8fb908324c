/*
 * A shared callback that does nothing and returns Unit.
 */
package app.ui

object UnitValueProvider : () -> Unit {
    override fun invoke(): Unit = Unit
}
