/*
 * Decides whether a list should scroll back to the top after its data or grouping mode changes. It
 * compares the current map and the source grouping mode against the last seen values kept in two
 * MutableStates, and launches ScrollToTopEffect on the main dispatcher when either differs.
 * Afterwards it always records the current values, so the next run compares against this one.
 * create stores the calling CoroutineScope in L$0, making the scroll a child of the caller's
 * scope.
 */
package app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import widget.GroupingMode;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ScrollToTopEffect2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope passed to create; invokeSuspend reads it as the parent for the scroll
     * launch.
     */
    public Object L$0;
    public final Map $currentValues;
    public final MutableState $lastState;
    public final MutableState $lastValues;
    public final LazyListState $listState;
    public final State $sourceState;

    public ScrollToTopEffect2(Map map, MutableState mutableState, MutableState mutableState2, State state, LazyListState lazyListState, Continuation continuation) {
        super(2, continuation);
        this.$currentValues = map;
        this.$lastValues = mutableState;
        this.$lastState = mutableState2;
        this.$sourceState = state;
        this.$listState = lazyListState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScrollToTopEffect2 scrollToTopEffect2 = new ScrollToTopEffect2(this.$currentValues, this.$lastValues, this.$lastState, this.$sourceState, this.$listState, continuation);
        scrollToTopEffect2.L$0 = value;
        return scrollToTopEffect2;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScrollToTopEffect2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Relaunch the scroll effect only when the values or the grouping mode changed since the last run.
        if (!Intrinsics.areEqual((Map) this.$lastValues.getValue(), this.$currentValues) || (GroupingMode) this.$lastState.getValue() != this.$sourceState.getValue()) {
            // Fire-and-forget: this run does not wait for the scroll to finish before recording
            // values.
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollToTopEffect(this.$listState, null));
        }
        // Recorded whether or not a scroll was launched. For example, if the stored map equals the
        // current map but the grouping mode changed, one scroll is launched and the new mode is
        // stored, so an immediate rerun launches nothing.
        MutableState mutableState = this.$lastValues;
        Map currentValues = this.$currentValues;
        mutableState.setValue(currentValues);
        // The source value must be a GroupingMode or null, or this cast throws; modes are compared
        // by identity above.
        this.$lastState.setValue((GroupingMode) this.$sourceState.getValue());
        return Unit.INSTANCE;
    }
}
