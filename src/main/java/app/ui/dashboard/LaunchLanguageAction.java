/*
 * A coroutine body that starts a second job instead of doing the work itself: it launches
 * LoadLanguageAction on Dispatchers.IO inside the captured scope, passing the same MutableState.
 * create copies both captured values, and invoke runs the new instance at once.
 */
package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

public final class LaunchLanguageAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The scope the child job is launched in, kept apart from the scope invoke receives;
     * cancelling this scope cancels the load.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState state;

    public LaunchLanguageAction(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LaunchLanguageAction(this.scope, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchLanguageAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // launch returns without waiting, so this body ends before the load runs; the null
        // continuation is replaced when launch calls create on this instance.
        kotlinx.coroutines.BuildersKt.launch(this.scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLanguageAction(this.state, null));
        return kotlin.Unit.INSTANCE;
    }
}
