package app.ui.home;

import androidx.compose.runtime.MutableState;

import app.calligraphy.LoginState;
import app.calligraphy.tools.LanrotiaSettings;

/**
 * Resets the centroid setting only when the state reads as not visible and the user is not a VIP.
 */
public final class StateCheckCoroutine extends u3.h_2 implements b4.e_2 {
    public final MutableState state;

    public StateCheckCoroutine(MutableState mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new StateCheckCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateCheckCoroutine) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // Both conditions must hold, so VIP users keep their setting whatever the visibility.
        if (!SearchResultView.readVisibleState(this.state) && !LoginState.isVip()) {
            LanrotiaSettings.resetCentroidSetting();
        }
        return o3.r_2.a;
    }
}
