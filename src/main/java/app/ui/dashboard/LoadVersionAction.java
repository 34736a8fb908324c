package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

/**
 * Loads the Chinese version setting into the given state.
 */
public final class LoadVersionAction extends u3.h_2 implements b4.e_2 {

    public final MutableState state;

    public LoadVersionAction(MutableState mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new LoadVersionAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadVersionAction) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // Touching Companion forces SettingKey's class initialisation before ChineseVersionSetting
        // is read.
        SettingKey.Companion.getClass();
        // This runs on whatever dispatcher launched it, then writes the state.
        this.state.setValue(ChineseVersionSetting.getChineseVersion());
        return o3.r_2.a;
    }
}
