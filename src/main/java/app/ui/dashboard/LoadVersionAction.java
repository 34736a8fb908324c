/*
 * A coroutine body that stores ChineseVersionSetting.getChineseVersion into the captured
 * MutableState. create copies that state into a fresh instance, invoke runs it with Unit at once,
 * and invokeSuspend completes in a single step.
 */
package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

public final class LoadVersionAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MutableState state;

    public LoadVersionAction(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadVersionAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadVersionAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SettingKey.Companion.getClass();
        // The value is read and written on whatever thread runs this body, since nothing here
        // picks a dispatcher; the previous value is replaced.
        this.state.setValue(ChineseVersionSetting.getChineseVersion());
        return kotlin.Unit.INSTANCE;
    }
}
