/*
 * A factory whose invocation returns the current wall-clock time in milliseconds.
 */
package app.lifecycle.await

import app.function.ComposeNodeFactory

internal object CurrentTimeMillisRef : ComposeNodeFactory {
    override operator fun invoke(): Any {
        return System.currentTimeMillis()
    }
}
