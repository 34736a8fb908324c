/*
 * Adapts a plain function into a LiveData Observer that forwards each value to it, with equality
 * based on the wrapped function.
 */
package app.ui.compose

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val fn: (Any?) -> Unit, private val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = fn
    override fun onChanged(t: Any?) = fn(t)
    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function; hashCode
     * follows the same function.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && fn == other.functionDelegate
    override fun hashCode() = fn.hashCode()
}
