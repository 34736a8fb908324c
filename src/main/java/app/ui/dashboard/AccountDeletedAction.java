/*
 * A coroutine body that opens the activity's confirm dialog with the localized account_deleted
 * text. create copies the captured activity into a fresh instance, invoke builds that copy and
 * runs it at once, and invokeSuspend has no suspension point, so it finishes in one step.
 */
package app.ui.dashboard;

import com.galterel.shufa.ui.dashboard.UserActivity;

import widget.ConfirmDialogState;
import app.resource.UiHelper;

public final class AccountDeletedAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final UserActivity activity;

    public AccountDeletedAction(UserActivity userActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AccountDeletedAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountDeletedAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failure, so a failed start never shows the
        // dialog.
        kotlin.ResultKt.throwOnFailure(obj);
        UserActivity userActivity = this.activity;
        int i = UserActivity.$stable;
        // Writes through the view model's dialogState rather than the activity itself, and hands a
        // new UserActivityCallback over the same activity to the dialog.
        ConfirmDialogState.show(userActivity.getViewModel().dialogState, UiHelper.localize("account_deleted"), null, null, null, null, new UserActivityCallback(userActivity, 3), false, null, null, 478);
        return kotlin.Unit.INSTANCE;
    }
}
