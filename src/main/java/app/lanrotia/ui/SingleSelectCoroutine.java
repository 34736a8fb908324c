/*
 * Forwards a bottom-bar item click to BottomBarContent.handleItemClick, passing the list,
 * activity, page index state and selected state captured at construction. invoke creates a new
 * instance through create and runs invokeSuspend once, and the body finishes without suspending.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.util.List;

public final class SingleSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List list;
    public final SingleActivity activity;
    public final MutableIntState pageIndex;
    public final MutableState selectedState;

    public SingleSelectCoroutine(List list, SingleActivity activity, MutableIntState pageIndex, MutableState selectedState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.selectedState = selectedState;
    }

    /**
     * create passes the same list and state references on, so each run works on the caller's
     * shared objects.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleSelectCoroutine(list, activity, pageIndex, selectedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SingleSelectCoroutine coroutine = (SingleSelectCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the click is handled.
        kotlin.ResultKt.throwOnFailure(result);

        // All the click handling lives in handleItemClick. Because the states are the shared
        // objects, its writes are visible to whoever holds them.
        BottomBarContent.handleItemClick(this.list, this.activity, this.pageIndex, this.selectedState);
        return Unit.INSTANCE;
    }
}
