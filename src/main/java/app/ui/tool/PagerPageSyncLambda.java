package app.ui.tool;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;

import app.coroutine.SuspendLambdaWithArity;
import app.util.CoroutineScope;
import app.util2.Intrinsics;
import functions.ComposeFunction2;
import core.UnitValue;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

/**
 * Copies the pager's current page into a separate int state, so readers of pageIndex see the page
 * the pager is on.
 */
public final class PagerPageSyncLambda extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final MutableIntState pageIndex;
    public final PagerState pagerState;

    public PagerPageSyncLambda(PagerState pagerState, MutableIntState pageIndex, Continuation completion) {
        super(2, completion);
        this.pagerState = pagerState;
        this.pageIndex = pageIndex;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new PagerPageSyncLambda(pagerState, pageIndex, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((PagerPageSyncLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(result);
        // The current page is read once per run. Later page changes are only picked up if this is
        // launched again.
        pageIndex.setIntValue(this.pagerState.getCurrentPage());
        return UnitValue.INSTANCE;
    }
}
