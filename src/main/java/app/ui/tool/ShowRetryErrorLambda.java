/*
 * Coroutine body for the failure path of JfConvertViewModel. It dismisses the loading indicator,
 * then shows the message that UiHelper.localize returns for the key error_retry on the view
 * model's message host. It runs once without suspending and returns Unit.
 */
package app.ui.tool;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.resource.UiHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import com.galterel.shufa.ui.tool.JfConvertViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import widget.ConfirmDialogState;

public final class ShowRetryErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JfConvertViewModel viewModel;

    public ShowRetryErrorLambda(JfConvertViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ShowRetryErrorLambda(viewModel, completion);
    }

    /**
     * The arguments are cast to CoroutineScope and Continuation before a fresh copy is built and
     * run.
     */
    public final Object invoke(Object scope, Object completion) {
        return ((ShowRetryErrorLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the loading state is touched.
        ResultKt.throwOnFailure(result);
        JfConvertViewModel viewModel = this.viewModel;
        // Loading is cleared before the message is shown, the same order SetTextLambda uses on its
        // success path.
        viewModel.isLoading.dismiss();
        // The text is resolved at run time from a resource key; the other arguments match the
        // fixed list the sibling lambdas use.
        ConfirmDialogState.show(viewModel.messageHost, UiHelper.localize("error_retry"), null, null, null, null, null, false, null, null, 510);
        return Unit.INSTANCE;
    }
}
