/*
 * Coroutine body that completes a conversion on JfConvertViewModel. It dismisses the loading
 * indicator and then puts the given text into inputText, all in one pass without suspending.
 */
package app.ui.tool;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import com.galterel.shufa.ui.tool.JfConvertViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SetTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JfConvertViewModel viewModel;
    /**
     * Text written into inputText; create hands the same string to each copy.
     */
    public final String text;

    public SetTextLambda(JfConvertViewModel viewModel, String text, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.text = text;
    }

    /**
     * The value argument is ignored; the copy keeps the captured view model and text.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new SetTextLambda(viewModel, text, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((SetTextLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        JfConvertViewModel viewModel = this.viewModel;
        // Because dismissal comes first, the loading state is cleared even if writing inputText
        // then throws.
        viewModel.isLoading.dismiss();
        viewModel.inputText.setValue(this.text);
        return Unit.INSTANCE;
    }
}
