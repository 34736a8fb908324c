/*
 * Coroutine body in Kotlin's suspend-lambda form. create makes a fresh instance holding the same
 * context for each continuation, and invoke creates one and runs invokeSuspend with Unit.
 * invokeSuspend shows the localized "added_in_collection" text as a bottom toast and never
 * suspends.
 */
package app.calligraphy;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.resource.UiHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Shows the "added to collection" toast; run on the main dispatcher by
 * {@link CollectionRepository#toggleCollection}.
 */
public final class CollectionAddedNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Context used to show the toast; create passes it on to each new instance.
     */
    public final Context $appContext;

    public CollectionAddedNotifier(Context context, Continuation continuation) {
        super(2, continuation);
        this.$appContext = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectionAddedNotifier(this.$appContext, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectionAddedNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any toast is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        UiHelper.showBottomToast(this.$appContext, UiHelper.localize("added_in_collection"));
        return Unit.INSTANCE;
    }
}
