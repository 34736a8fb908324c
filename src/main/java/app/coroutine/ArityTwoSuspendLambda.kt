package app.coroutine

import app.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * 自定义异步协程处理类
 */
abstract class ArityTwoSuspendLambda(
    completion: Continuation<Any?>?
) : RestrictedContinuation(completion), FunctionBase<Any?> {
    override val arity: Int = 2

    /**
     * With no completion, this prints as a two-argument lambda signature. Otherwise it uses the
     * continuation's text.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
