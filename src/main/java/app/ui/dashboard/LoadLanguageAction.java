package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

import app.resource.CacheUtils;

/**
 * Stores the cache-size text into the given state.
 */
public final class LoadLanguageAction extends u3.h_2 implements b4.e_2 {

    public final MutableState state;

    public LoadLanguageAction(MutableState mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new LoadLanguageAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadLanguageAction) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // This runs on whatever dispatcher launched it. LaunchLanguageAction starts it with
        // l4.l0_2.c, so the state may be written off the caller's thread.
        this.state.setValue(CacheUtils.getCacheSizeText());
        return o3.r_2.a;
    }
}
