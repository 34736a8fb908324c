package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

import widget.ConfirmDialogState;

/**
 * Shows the cache-cleared confirm dialog, with no confirm callback.
 */
public final class ClearCacheAction extends u3.h_2 implements b4.e_2 {

    public final MutableState state;

    public ClearCacheAction(MutableState mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new ClearCacheAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheAction) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // The state must hold a ConfirmDialogState, or the cast fails. The same text is passed
        // twice to g1.b.q.
        ConfirmDialogState.show((ConfirmDialogState) this.state.getValue(), g1.b.q("缓存已全部清理", "缓存已全部清理"), null, null, null, null, null, false, null, null, 510);
        return o3.r_2.a;
    }
}
