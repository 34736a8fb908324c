package app.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a compiled coroutine body (a SuspendLambda that takes the scope and a continuation) in the
 * calling coroutine, so an effect started with LaunchedEffect really runs it.
 */
suspend fun CoroutineScope.runBody(body: (Any?, Any?) -> Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> body(this, continuation) }
