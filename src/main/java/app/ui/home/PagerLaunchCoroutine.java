/*
 * One-shot coroutine body that starts a ScrollToSingle job in the captured scope with the list,
 * single and pager state it was given, then returns without waiting for that job. create copies
 * the four captured values into a fresh instance, and invoke runs it at once.
 */
package app.ui.home;

import androidx.compose.foundation.pager.PagerState;

import com.galterel.shufa.data.LanrotiaSingle;

import java.util.List;

public final class PagerLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PagerState pagerState;
    public final LanrotiaSingle single;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final List lanrotiaList;

    public PagerLaunchCoroutine(kotlinx.coroutines.CoroutineScope coroutineScope, List list, LanrotiaSingle lanrotiaSingle, PagerState pagerState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.lanrotiaList = list;
        this.single = lanrotiaSingle;
        this.pagerState = pagerState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PagerLaunchCoroutine(this.scope, this.lanrotiaList, this.single, this.pagerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PagerLaunchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing, so the child takes the scope's own context, and
        // CoroutineStart.DEFAULT schedules it right away. Because the child is not joined, this
        // body completes first, and the child's failure or cancellation is handled by the scope's
        // job, not by this coroutine.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollToSingle(this.lanrotiaList, this.single, this.pagerState, null));
        return kotlin.Unit.INSTANCE;
    }
}
