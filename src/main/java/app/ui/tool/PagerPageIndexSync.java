/*
 * A coroutine body with no suspension points that copies the pager's current page into an int
 * state once per run. Unlike PagerPageStateSync, invoke returns the result of invokeSuspend
 * directly, which is Unit.
 */
package app.ui.tool;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PagerPageIndexSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState currentPageState;
    public final PagerState pagerState;

    public PagerPageIndexSync(PagerState pagerState, MutableIntState mutableIntState, Continuation completion) {
        super(2, completion);
        this.pagerState = pagerState;
        this.currentPageState = mutableIntState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance that keeps the same pager and state; the scope argument
        // is dropped.
        return new PagerPageIndexSync(pagerState, currentPageState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PagerPageIndexSync) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // This is a one-shot copy: if the pager is on page 2 the state becomes 2, and later page
        // changes are not seen until the body runs again.
        currentPageState.setIntValue(pagerState.getCurrentPage());
        return Unit.INSTANCE;
    }
}
