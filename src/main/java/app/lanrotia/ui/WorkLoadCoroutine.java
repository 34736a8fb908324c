/*
 * Decides whether the activity's work can be opened. If LanrotiaWorkKt.isWorkUsable accepts the
 * work, state is set to true. Otherwise showLanrotiaVipPrompt is called on the view model's
 * confirm dialog with the activity and the work. invoke builds a fresh instance with create and
 * runs invokeSuspend once, without suspending.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;

import app.ui.dashboard.LanrotiaWorkKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import widget.ConfirmDialogState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.ui.lanrotia.WorkActivity;

public final class WorkLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkActivity activity;
    /**
     * Only ever set to TRUE here. When the work is refused, the state is left unchanged.
     */
    public final MutableState state;

    public WorkLoadCoroutine(WorkActivity activity, MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WorkLoadCoroutine(activity, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WorkLoadCoroutine coroutine = (WorkLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the work is read.
        kotlin.ResultKt.throwOnFailure(result);

        WorkActivity activity = this.activity;
        LanrotiaWork work = activity.work;
        // Reading work before it is assigned throws UninitializedPropertyAccessException naming
        // work, so the throw null after it is never reached.
        if (work == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("work");
            throw null;
        }
        if (LanrotiaWorkKt.isWorkUsable(work)) {
            this.state.setValue(Boolean.TRUE);
        } else {
            ConfirmDialogState confirmDialog = activity.getViewModel().confirmDialog;
            // work is read a second time with the same uninitialized check, rather than reusing
            // the first value.
            LanrotiaWork work2 = activity.work;
            if (work2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("work");
                throw null;
            }
            confirmDialog.showLanrotiaVipPrompt(activity, work2);
        }
        return Unit.INSTANCE;
    }
}
