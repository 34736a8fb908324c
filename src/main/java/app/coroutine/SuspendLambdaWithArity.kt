package app.coroutine

import app.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * 带有arity的自定义异步协程处理类
 */
abstract class SuspendLambdaWithArity(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ResumableContinuation(completion), FunctionBase<Any?> {

    /**
     * With no completion, this prints as a lambda signature. Otherwise it uses the continuation's
     * own text.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
