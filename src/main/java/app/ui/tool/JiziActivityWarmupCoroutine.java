package app.ui.tool;

import app.coroutine.SuspendLambdaWithArity;

import app.util.CoroutineScope;

import app.util2.Intrinsics;

import com.galterel.shufa.ui.tool.JiziActivity;

import continuation.Continuation;

import core.UnitValue;

import functions.ComposeFunction2;

import intrinsics.CoroutineSingletons;

/**
 * Loads the view model's beitiesAtlas once, on whatever dispatcher launched this coroutine.
 */
public final class JiziActivityWarmupCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final JiziActivity activity;

    public JiziActivityWarmupCoroutine(JiziActivity jiziActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = jiziActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new JiziActivityWarmupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        JiziActivityWarmupCoroutine jiziActivityWarmupCoroutine = (JiziActivityWarmupCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        UnitValue unitValue = UnitValue.a;
        jiziActivityWarmupCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(result);
        float itemSize = JiziActivity.itemSize;
        // load() runs inline without suspending, so a slow load holds this coroutine's thread.
        this.activity.getViewModel().beitiesAtlas.load();
        return UnitValue.a;
    }
}
