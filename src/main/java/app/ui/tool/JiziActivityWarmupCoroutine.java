/*
 * A coroutine body with no suspension points that starts loading the beitiesAtlas of the
 * activity's view model. create copies the captured activity into a fresh instance for each start,
 * and invoke runs that instance straight through and returns Unit.
 */
package app.ui.tool;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import com.galterel.shufa.ui.tool.JiziActivity;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class JiziActivityWarmupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JiziActivity activity;

    public JiziActivityWarmupCoroutine(JiziActivity jiziActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = jiziActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept; only the activity is carried over.
        return new JiziActivityWarmupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        JiziActivityWarmupCoroutine jiziActivityWarmupCoroutine = (JiziActivityWarmupCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        jiziActivityWarmupCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any loading starts.
        ResultKt.throwOnFailure(result);
        float itemSize = JiziActivity.baseSize;
        // load runs on whatever dispatcher started this coroutine, since nothing here switches
        // context.
        this.activity.getViewModel().beitiesAtlas.load();
        return Unit.INSTANCE;
    }
}
