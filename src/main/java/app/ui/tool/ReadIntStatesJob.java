/*
 * Reads JiziActivity.baseSize and the current int value of three captured MutableIntState
 * delegates, for span count, thumb size and thumb count, inside a scope-launched suspend block.
 * The body returns Unit without storing or writing anything. create copies the three captures into
 * a fresh instance bound to the given continuation, and invoke runs that copy at once.
 */
package app.ui.tool;

import androidx.compose.runtime.MutableIntState;

import com.galterel.shufa.ui.tool.JiziActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ReadIntStatesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState $spanCount$delegate;
    public final MutableIntState $thumbCount$delegate;
    public final MutableIntState $thumbSize$delegate;

    /**
     * Arguments arrive as span count, thumb size, thumb count, which is not the field declaration
     * order; create passes them back in this constructor order.
     */
    public ReadIntStatesJob(MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableIntState mutableIntState3, Continuation continuation) {
        super(2, continuation);
        this.$spanCount$delegate = mutableIntState;
        this.$thumbSize$delegate = mutableIntState2;
        this.$thumbCount$delegate = mutableIntState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The thumb captures are loaded into locals first but still passed in constructor order,
        // so each state stays in its own slot.
        MutableIntState mutableIntState = this.$thumbSize$delegate;
        MutableIntState mutableIntState2 = this.$thumbCount$delegate;
        return new ReadIntStatesJob(this.$spanCount$delegate, mutableIntState, mutableIntState2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ReadIntStatesJob readIntStatesJob = (ReadIntStatesJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        readIntStatesJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        float itemSize = JiziActivity.baseSize;
        this.$spanCount$delegate.getIntValue();
        this.$thumbSize$delegate.getIntValue();
        this.$thumbCount$delegate.getIntValue();
        return Unit.INSTANCE;
    }
}
