package app.ui.dashboard;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.data.LanrotiaWork;

import app.calligraphy.AppSettings;

/**
 * Persists the current Boolean of state under the work's preference key.
 */
public final class SaveWorkAction extends u3.h_2 implements b4.e_2 {

    public final LanrotiaWork work;
    public final MutableState state;

    public SaveWorkAction(LanrotiaWork lanrotiaWork, MutableState mutableState, s3.d_2 continuation) {
        super(2, continuation);
        this.work = lanrotiaWork;
        this.state = mutableState;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new SaveWorkAction(this.work, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveWorkAction) create((l4.z_2) obj, (s3.d_2) obj2)).invokeSuspend(o3.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(obj);
        // The value is read when the body runs, not at construction. A null or non-Boolean state
        // throws here.
        boolean value = ((Boolean) this.state.getValue()).booleanValue();
        LanrotiaWork lanrotiaWork = this.work;
        w0.b.w(lanrotiaWork, "<this>");
        AppSettings.INSTANCE.getClass();
        // The key comes from LanrotiaWorkKt.preferenceKey. Changing it orphans values already
        // stored.
        AppSettings.putBoolean2(LanrotiaWorkKt.preferenceKey(lanrotiaWork), value);
        return o3.r_2.a;
    }
}
