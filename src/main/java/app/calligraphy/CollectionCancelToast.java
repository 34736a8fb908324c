/*
 * Coroutine body that shows a bottom toast with the localized "canceled_in_collection" text, using
 * the captured context; it never suspends and completes with Unit.
 */
package app.calligraphy;

import android.content.Context;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.resource.UiHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectionCancelToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $appContext;

    public CollectionCancelToast(Context context, Continuation continuation) {
        super(2, continuation);
        this.$appContext = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start needs its own instance tied to the given continuation, so the captured
        // context is copied into a new object instead of reusing this one.
        return new CollectionCancelToast(this.$appContext, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not used by the body; the fresh instance runs to completion at
        // once and its Unit result is returned.
        return ((CollectionCancelToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so no toast appears in that
        // case.
        ResultKt.throwOnFailure(obj);
        String localize = UiHelper.localize("canceled_in_collection");
        UiHelper.showBottomToast(this.$appContext, localize);
        return Unit.INSTANCE;
    }
}
