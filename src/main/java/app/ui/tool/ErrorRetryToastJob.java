package app.ui.tool;

import android.content.Context;

import app.continuation.SuspendContinuation;
import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction2;
import app.intrinsics.SuspendMarker;
import app.resource.UiHelper;
import app.unit.UnitValue;
import app.util.LaunchScope;
import app.util2.Checks;

/**
 * A two-argument suspend block, taking a launch scope and a continuation, that shows a centred
 * toast with the localized "error_retry" text and then finishes.
 */
public final class ErrorRetryToastJob extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final Context $context;

    public ErrorRetryToastJob(Context context, SuspendContinuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new ErrorRetryToastJob(this.$context, continuation);
    }

    @Override // app.function.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is built on every call, so state from one run never carries into the
        // next.
        ErrorRetryToastJob errorRetryToastJob = (ErrorRetryToastJob) create((LaunchScope) obj, (SuspendContinuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        errorRetryToastJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The body never suspends, so the toast is shown before invoke returns.
        UiHelper.showCenterToast(this.$context, 1, UiHelper.localize("error_retry"));
        return UnitValue.INSTANCE;
    }
}
