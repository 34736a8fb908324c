/*
 * A coroutine body with no suspension points that puts the converted text into a state and then
 * shows a toast naming it. create carries the text, context and state into a fresh instance for
 * each start, and invoke runs it through and returns Unit.
 */
package app.ui.tool;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.locale.LocaleText;

import app.resource.UiHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowConvertedToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;
    public final MutableState textState;
    public final String text;

    public ShowConvertedToastCoroutine(String text, Context context, MutableState textState, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.appContext = context;
        this.textState = textState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowConvertedToastCoroutine(this.text, this.appContext, this.textState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowConvertedToastCoroutine showConvertedToastCoroutine = (ShowConvertedToastCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        showConvertedToastCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state is written before the toast is requested, so it holds the text even if showing
        // the toast throws.
        this.textState.setValue(this.text);
        // Both message variants end with the same text and are passed to LocaleText.localized,
        // whose result is shown with 1 as the second showToast argument; a null text is
        // concatenated as "null".
        UiHelper.showToast(this.appContext, 1, LocaleText.localized("已转换为：" + this.text, "已轉換為：" + this.text));
        return Unit.INSTANCE;
    }
}
