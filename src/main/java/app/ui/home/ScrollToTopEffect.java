/*
 * Coroutine body that runs the suspend function `ScrollToTopEffect(listState)` once and then
 * completes. Each launch goes through `create`, which builds a new instance over the same list
 * state. `invoke` then starts it through `invokeSuspend`, whose `label` field separates the first
 * run from the resume.
 */
package app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launchable block of the suspend function ScrollToTopEffect(listState) (ScrollToTopEffect.kt):
 * ScrollToTopEffect2 launches it to bring the list back to its first item.
 */
public final class ScrollToTopEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    private final LazyListState listState;
    private int label;

    public ScrollToTopEffect(LazyListState listState, Continuation continuation) {
        super(2, continuation);
        this.listState = listState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollToTopEffect(this.listState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToTopEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // `label` becomes 1 before the call, so a resume after suspension does not call
            // `ScrollToTopEffect` again.
            this.label = 1;
            // When the call suspends, the marker goes back to the launcher, and this block is
            // resumed once scrolling ends.
            if (ScrollToTopEffectKt.ScrollToTopEffect(this.listState, this) == suspended) {
                return suspended;
            }
        } else {
            // On resume, only a failure raised by the call is rethrown.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
