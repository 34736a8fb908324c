package app.ui.tool;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;

import app.coroutine.SuspendLambdaWithArity;

import app.util.CoroutineScope;

import app.util2.Intrinsics;

import continuation.Continuation;

import core.UnitValue;

import functions.ComposeFunction2;

import intrinsics.CoroutineSingletons;

/**
 * Same page copy as PagerPageStateSync, except that invoke returns invokeSuspend's result
 * directly.
 */
public final class PagerPageIndexSync extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final MutableIntState currentPageState;
    public final PagerState pagerState;

    public PagerPageIndexSync(PagerState pagerState, MutableIntState mutableIntState, Continuation completion) {
        super(2, completion);
        this.pagerState = pagerState;
        this.currentPageState = mutableIntState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PagerPageIndexSync(pagerState, currentPageState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PagerPageIndexSync) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(UnitValue.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before currentPageState changes.
        Intrinsics.throwOnFailure($result);
        currentPageState.setIntValue(pagerState.getCurrentPage());
        return UnitValue.a;
    }
}
