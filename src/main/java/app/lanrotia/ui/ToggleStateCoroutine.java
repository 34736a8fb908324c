/*
 * Flips a Boolean MutableState once per launch. invoke creates a fresh instance and runs
 * invokeSuspend, which reads and writes the state without suspending.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must hold a Boolean. Another type fails the cast, and null fails when it is unboxed.
     */
    public final MutableState state;

    public ToggleStateCoroutine(MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ToggleStateCoroutine(state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleStateCoroutine coroutine = (ToggleStateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        MutableState mutableState = this.state;
        // Writes the negation of the current value. For example, true becomes false, and a second
        // run turns it back to true.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
