package app.ui.tool;

import app.calligraphy.AppSettings;

import app.coroutine.SuspendLambdaWithArity;

import app.util.CoroutineScope;

import app.util2.Intrinsics;

import com.galterel.shufa.ui.tool.JfConvertViewModel;

import continuation.Continuation;

import core.UnitValue;

import functions.ComposeFunction2;

import intrinsics.CoroutineSingletons;

/**
 * Restores the last converter input into viewModel.searchText.
 */
public final class LoadLastConvertTextCoroutine extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final JfConvertViewModel viewModel;

    public LoadLastConvertTextCoroutine(JfConvertViewModel jfConvertViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jfConvertViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadLastConvertTextCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadLastConvertTextCoroutine loadLastConvertTextCoroutine = (LoadLastConvertTextCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        UnitValue unitValue = UnitValue.a;
        loadLastConvertTextCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(result);
        // The "" default and the null check keep searchText non-null whatever getString2 returns.
        String lastText = AppSettings.getString2("lastJFConvertText", "");
        this.viewModel.searchText.setValue(lastText != null ? lastText : "");
        return UnitValue.a;
    }
}
