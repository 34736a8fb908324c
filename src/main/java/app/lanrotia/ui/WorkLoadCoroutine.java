package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;

import app.ui.dashboard.LanrotiaWorkKt;
import app.coroutine.SuspendLambdaWithArity;
import widget.ConfirmDialogState;
import app.function.ComposeFunction2;
import app.lang.UnitValue;
import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.ui.lanrotia.WorkActivity;

/**
 * Opens the work when it is usable and otherwise shows the VIP prompt. state is set true only on
 * the usable path.
 */
public final class WorkLoadCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final WorkActivity activity;
    public final MutableState state;

    public WorkLoadCoroutine(WorkActivity activity, MutableState state, s3.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        return new WorkLoadCoroutine(activity, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WorkLoadCoroutine coroutine = (WorkLoadCoroutine) create((l4.z_2) obj, (s3.d_2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t3.a coroutineSingletons = t3.a.COROUTINE_SUSPENDED;
        w0.b.I(result);

        WorkActivity activity = this.activity;
        LanrotiaWork work = activity.work;
        // A null work never reaches the usable check. The named call runs first, and throw null
        // raises a NullPointerException if that call returns.
        if (work == null) {
            w0.b.K("work");
            throw null;
        }
        if (LanrotiaWorkKt.isWorkUsable(work)) {
            this.state.setValue(Boolean.TRUE);
        } else {
            ConfirmDialogState confirmDialog = activity.getViewModel().confirmDialog;
            // work is read from the field again, so it needs its own null check.
            LanrotiaWork work2 = activity.work;
            if (work2 == null) {
                w0.b.K("work");
                throw null;
            }
            // state is left unchanged here, so a work that is not usable never sets it.
            confirmDialog.showLanrotiaVipPrompt(activity, work2);
        }
        return UnitValue.INSTANCE;
    }
}
