/*
 * Coroutine body that sets the activity's view model currentIndex back to 0. It runs to completion
 * without suspending.
 */
package app.ui.tool;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import com.galterel.shufa.ui.tool.JiziActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ResetCountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose view model owns the index; create passes the same instance on.
     */
    public final JiziActivity activity;

    public ResetCountLambda(JiziActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ResetCountLambda(activity, completion);
    }

    /**
     * The arguments are cast to CoroutineScope and Continuation, so other types throw
     * ClassCastException before the body runs.
     */
    public final Object invoke(Object scope, Object completion) {
        return ((ResetCountLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the index is left unchanged in that case.
        ResultKt.throwOnFailure(result);
        float baseSize = JiziActivity.baseSize;
        this.activity.getViewModel().currentIndex.setIntValue(0);
        return Unit.INSTANCE;
    }
}
