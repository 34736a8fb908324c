/*
 * Binds a Calligrapher argument to a callback, giving a no-argument function that fits wherever ()
 * -> Unit is expected.
 */
package app.lanrotia.ui

import app.calligraphy.Calligrapher

class CallbackInvoker(
    private val callback: (Calligrapher) -> Unit,
    private val argument: Calligrapher,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        callback(argument)
    }
}
