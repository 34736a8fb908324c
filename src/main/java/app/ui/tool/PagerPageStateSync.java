/*
 * A coroutine body with no suspension points that writes the pager's current page into an int
 * state each time it runs, doing the same copy as PagerPageIndexSync. create rebuilds it with the
 * same pager and state for each start, and invoke runs it through, discards its result and returns
 * Unit.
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

public final class PagerPageStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState currentPageState;
    public final PagerState pagerState;

    public PagerPageStateSync(PagerState pagerState, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.currentPageState = mutableIntState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept.
        return new PagerPageStateSync(this.pagerState, this.currentPageState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PagerPageStateSync pagerPageStateSync = (PagerPageStateSync) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        pagerPageStateSync.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The page is read when the body runs, so for a pager on page 3 the state gets 3; later
        // page changes are not copied unless the body runs again.
        int currentPage = this.pagerState.getCurrentPage();
        MutableIntState mutableIntState = this.currentPageState;
        mutableIntState.setIntValue(currentPage);
        return Unit.INSTANCE;
    }
}
