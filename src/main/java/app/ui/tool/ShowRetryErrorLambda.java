package app.ui.tool;

import app.coroutine.SuspendLambdaWithArity;
import app.resource.UiHelper;
import app.util.CoroutineScope;
import app.util2.Intrinsics;
import functions.ComposeFunction2;
import com.galterel.shufa.ui.tool.JfConvertViewModel;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import core.UnitValue;
import widget.ConfirmDialogState;

/**
 * Failure counterpart of SetTextLambda. It ends loading and reports an error instead of setting
 * text, and it never suspends.
 */
public final class ShowRetryErrorLambda extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final JfConvertViewModel viewModel;

    public ShowRetryErrorLambda(JfConvertViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ShowRetryErrorLambda(viewModel, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ShowRetryErrorLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(result);
        JfConvertViewModel viewModel = this.viewModel;
        // The dismiss comes first, so the loading state is already over when the error dialog is
        // shown.
        viewModel.isLoading.dismiss();
        // The message is looked up by the key "error_retry". inputText is left untouched, so the
        // previous text stays.
        ConfirmDialogState.show(viewModel.messageHost, UiHelper.localize("error_retry"), null, null, null, null, null, false, null, null, 510);
        return UnitValue.INSTANCE;
    }
}
