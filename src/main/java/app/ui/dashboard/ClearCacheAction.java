/*
 * A coroutine body that shows a fixed Chinese message through the ConfirmDialogState held in a
 * captured MutableState. create makes a new instance over the same state, invoke runs that
 * instance with Unit at once, and invokeSuspend completes without suspending.
 */
package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

import widget.ConfirmDialogState;

public final class ClearCacheAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Shared with the caller and read only when the body runs, so whichever dialog state it holds
     * at that moment is the one used.
     */
    public final MutableState state;

    public ClearCacheAction(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearCacheAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in at start is rethrown before any dialog is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        // The state must hold a ConfirmDialogState, or the cast fails. The same text is passed
        // twice to ChineseVersion.getValue.
        ConfirmDialogState.show((ConfirmDialogState) this.state.getValue(), app.calligraphy.AppSettings.getChineseVersion().getValue("缓存已全部清理", "缓存已全部清理"), null, null, null, null, null, false, null, null, 510);
        return kotlin.Unit.INSTANCE;
    }
}
