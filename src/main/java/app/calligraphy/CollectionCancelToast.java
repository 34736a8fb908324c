package app.calligraphy;

import android.content.Context;

import app.coroutine.SuspendLambdaWithArity;
import app.resource.UiHelper;
import app.util.CoroutineScope;
import app.util2.ResultChecks;
import core.UnitValue;
import coroutines.Continuation;
import functions.ComposeFunction2;
import intrinsics.CoroutineSingletons;

/**
 * Coroutine block taking two arguments (scope, continuation) that shows a localized bottom toast;
 * it never suspends.
 */
public final class CollectionCancelToast extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final Context $appContext;

    public CollectionCancelToast(Context context, Continuation continuation) {
        super(2, continuation);
        this.$appContext = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same context.
        return new CollectionCancelToast(this.$appContext, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectionCancelToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so no toast is shown in that case.
        ResultChecks.throwOnFailure(obj);
        String localize = UiHelper.localize("canceled_in_collection");
        UiHelper.showBottomToast(this.$appContext, localize);
        return UnitValue.INSTANCE;
    }
}
