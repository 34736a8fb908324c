/*
 * A coroutine body with no suspension points that restores the view model's searchText from the
 * string stored under lastJFConvertText. create carries the view model into a fresh instance, and
 * invoke runs it to completion and returns Unit.
 */
package app.ui.tool;

import app.calligraphy.AppSettings;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import com.galterel.shufa.ui.tool.JfConvertViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadLastConvertTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JfConvertViewModel viewModel;

    public LoadLastConvertTextCoroutine(JfConvertViewModel jfConvertViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jfConvertViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is dropped; only the view model is carried over.
        return new LoadLastConvertTextCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadLastConvertTextCoroutine loadLastConvertTextCoroutine = (LoadLastConvertTextCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        loadLastConvertTextCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the settings are read.
        ResultKt.throwOnFailure(result);
        String lastText = AppSettings.getString2("lastJFConvertText", "");
        // A null from the settings read is mapped to "", so searchText is never set to null here.
        this.viewModel.searchText.setValue(lastText != null ? lastText : "");
        return Unit.INSTANCE;
    }
}
