/*
 * A shared callback that does nothing and returns Unit.
 */
package app.ui

object UnitProvider : () -> Unit {
    override fun invoke(): Unit = Unit
}
