/*
 * A coroutine body that writes CacheUtils.getCacheSizeText into the captured MutableState. create
 * builds a fresh instance over the same state, invoke runs it at once, and invokeSuspend finishes
 * in one step without suspending.
 */
package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

import app.resource.CacheUtils;

public final class LoadLanguageAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Owned by the caller; this body only writes to it, replacing any earlier text.
     */
    public final MutableState state;

    public LoadLanguageAction(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadLanguageAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadLanguageAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in at start, before the cache size is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // This runs on whatever dispatcher launched it. LaunchLanguageAction starts it with
        // Dispatchers.IO, so the state may be written off the caller's thread.
        this.state.setValue(CacheUtils.getCacheSizeText());
        return kotlin.Unit.INSTANCE;
    }
}
