/*
 * Suspend block that copies the pager's current page into a shared int state, so readers of
 * pageIndex see the page the pager shows. create binds a fresh copy to a new continuation, and
 * invoke runs that copy at once. invokeSuspend never suspends: it finishes in one pass and returns
 * Unit.
 */
package app.ui.tool;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PagerPageSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState pageIndex;
    public final PagerState pagerState;

    public PagerPageSyncLambda(PagerState pagerState, MutableIntState pageIndex, Continuation completion) {
        super(2, completion);
        this.pagerState = pagerState;
        this.pageIndex = pageIndex;
    }

    /**
     * The value argument is ignored; only the captured pager and index carry over to the copy.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new PagerPageSyncLambda(pagerState, pageIndex, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((PagerPageSyncLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is written.
        ResultKt.throwOnFailure(result);
        pageIndex.setIntValue(this.pagerState.getCurrentPage());
        return Unit.INSTANCE;
    }
}
