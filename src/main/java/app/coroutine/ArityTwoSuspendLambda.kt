/*
 * Base for restricted suspend lambdas of two parameters, built on the library's restricted
 * continuation and reporting arity 2 through FunctionBase.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl as ResumableContinuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl as RestrictedContinuation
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
     * A null completion marks the bare lambda object, not a running call, so it prints as a
     * lambda.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
