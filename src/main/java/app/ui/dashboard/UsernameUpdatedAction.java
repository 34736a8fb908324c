/*
 * A coroutine body run after a name change: it shows the localized username_updated message, then
 * sets the view model's editingName to false. create copies the activity into a fresh instance,
 * and invoke runs it at once.
 */
package app.ui.dashboard;

import com.galterel.shufa.ui.dashboard.UserActivity;

import app.resource.UiHelper;

public final class UsernameUpdatedAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final UserActivity activity;

    public UsernameUpdatedAction(UserActivity userActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UsernameUpdatedAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UsernameUpdatedAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in at start is rethrown, leaving editingName unchanged.
        kotlin.ResultKt.throwOnFailure(obj);
        this.activity.showMessage(UiHelper.localize("username_updated"));
        int i = UserActivity.$stable;
        // Runs after showMessage, so if showMessage throws, editingName stays as it was.
        this.activity.getViewModel().editingName.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
