/*
 * A coroutine body that saves the Boolean held in a MutableState as an app setting for one
 * LanrotiaWork. create copies work and state into a fresh instance, invoke runs it at once, and
 * invokeSuspend finishes in one step.
 */
package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.data.LanrotiaWork;

import app.calligraphy.AppSettings;

public final class SaveLanrotiaAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final LanrotiaWork work;
    public final MutableState state;

    public SaveLanrotiaAction(LanrotiaWork lanrotiaWork, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.work = lanrotiaWork;
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveLanrotiaAction(this.work, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveLanrotiaAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The state must hold a non-null Boolean; another type fails the cast and null fails
        // unboxing. The value is read when the body runs, not when it was created.
        boolean value = ((Boolean) this.state.getValue()).booleanValue();
        LanrotiaWork lanrotiaWork = this.work;
        // A null work throws here, before anything is stored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        AppSettings.INSTANCE.getClass();
        // The key comes from LanrotiaWorkKt.searchCacheKey. Changing that key orphans values already
        // stored.
        AppSettings.putBoolean2(LanrotiaWorkKt.searchCacheKey(lanrotiaWork), value);
        return kotlin.Unit.INSTANCE;
    }
}
