/*
 * Shows the localized error_retry message as a centered toast on the captured Context, from a
 * two-argument suspend block launched with a CoroutineScope. create copies the context into a new
 * instance tied to the given continuation. invoke casts the scope, builds that instance and runs
 * its body at once with Unit. Nothing suspends, so invoke always returns Unit after the toast
 * call.
 */
package app.ui.tool;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.resource.UiHelper;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ErrorRetryToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public ErrorRetryToastJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorRetryToastJob(this.$context, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ErrorRetryToastJob errorRetryToastJob = (ErrorRetryToastJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        errorRetryToastJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The 1 is passed through to UiHelper.showCenterToast unchanged, and the text is looked up
        // by key rather than written in place.
        UiHelper.showCenterToast(this.$context, 1, UiHelper.localize("error_retry"));
        return Unit.INSTANCE;
    }
}
