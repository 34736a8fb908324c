package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

/**
 * Starts LoadLanguageAction in the stored scope instead of the scope this body runs in.
 */
public final class LaunchLanguageAction extends u3.h_2 implements b4.e_2 {

    public final l4.z_2 scope;
    public final MutableState state;

    public LaunchLanguageAction(l4.z_2 coroutineScope, MutableState mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.state = mutableState;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new LaunchLanguageAction(this.scope, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchLanguageAction) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        r4.e_2 dispatcher = l4.l0_2.c;
        // The child lives as long as the stored scope. This body returns without waiting for it,
        // so the state may update later.
        g1.e_2.P(this.scope, dispatcher, null, new LoadLanguageAction(this.state, null), 2);
        return o3.r_2.a;
    }
}
