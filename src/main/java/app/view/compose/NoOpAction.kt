/*
 * A single shared function object whose invocation does nothing.
 */
package app.view.compose

internal object NoOpAction : () -> Unit {

    override fun invoke() {}
}
