/*
 * A coroutine body that shows the localized error_try_later message on the captured UserActivity.
 * create copies the activity into a fresh instance, invoke runs it at once with Unit, and
 * invokeSuspend returns Unit in a single step with no suspension.
 */
package app.ui.dashboard;

import com.galterel.shufa.ui.dashboard.UserActivity;

import app.resource.UiHelper;

public final class ErrorToastAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final UserActivity activity;

    public ErrorToastAction(UserActivity userActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ErrorToastAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorToastAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure handed in at start, so no message is shown then.
        kotlin.ResultKt.throwOnFailure(obj);
        int i = UserActivity.$stable;
        // showMessage is called on whatever thread runs this body; nothing here switches
        // dispatcher.
        this.activity.showMessage(UiHelper.localize("error_try_later"));
        return kotlin.Unit.INSTANCE;
    }
}
