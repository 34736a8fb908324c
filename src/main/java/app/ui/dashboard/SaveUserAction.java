/*
 * A coroutine body that hands its captured GalterelUser to LoginState.saveUser. create copies the
 * user into a fresh instance, invoke runs it with Unit at once, and invokeSuspend finishes without
 * suspending.
 */
package app.ui.dashboard;

import com.galterel.shufa.data.GalterelUser;

import app.calligraphy.LoginState;

public final class SaveUserAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final GalterelUser user;

    public SaveUserAction(GalterelUser galterelUser, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.user = galterelUser;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveUserAction(this.user, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveUserAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in at start is rethrown before anything is saved.
        kotlin.ResultKt.throwOnFailure(obj);
        GalterelUser currentUser = LoginState.currentUser;
        // Runs on the caller's dispatcher; nothing here moves the save to another thread.
        LoginState.saveUser(this.user);
        return kotlin.Unit.INSTANCE;
    }
}
