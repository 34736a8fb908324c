/*
 * A coroutine body with no suspension points that sets dismissState to false when visibleState
 * holds true and leaves it alone otherwise. create carries both states into a fresh instance for
 * each start, and invoke runs it through and returns Unit.
 */
package app.ui.tool;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState dismissState;
    public final MutableState visibleState;

    public ResetFlagCoroutine(MutableState visibleState, MutableState dismissState, Continuation continuation) {
        super(2, continuation);
        this.visibleState = visibleState;
        this.dismissState = dismissState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetFlagCoroutine(this.visibleState, this.dismissState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetFlagCoroutine resetFlagCoroutine = (ResetFlagCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        resetFlagCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // visibleState must hold a Boolean: null throws NullPointerException on unboxing, and any
        // other type throws ClassCastException. Example: visible true with dismiss true gives
        // dismiss false, while visible false leaves dismiss as it was.
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            this.dismissState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
