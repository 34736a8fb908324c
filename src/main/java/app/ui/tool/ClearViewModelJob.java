/*
 * Dismisses the JiziViewModel's loading indicator from a single-argument suspend block. The block
 * captures the view model. create rebinds that capture to a new continuation, and invoke runs the
 * copy at once. invokeSuspend never suspends, so every call finishes in place and returns Unit.
 */
package app.ui.tool;

import com.galterel.shufa.ui.tool.JiziViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ClearViewModelJob extends SuspendLambda implements Function1<Object, Object> {
    public final JiziViewModel $viewModel;

    public ClearViewModelJob(JiziViewModel jiziViewModel, Continuation continuation) {
        super(1, continuation);
        this.$viewModel = jiziViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearViewModelJob(this.$viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ClearViewModelJob clearViewModelJob = (ClearViewModelJob) create((Continuation) obj);
        Unit unitValue = Unit.INSTANCE;
        clearViewModelJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; invoke passes Unit, so this path
        // passes straight through.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.loadingState.dismiss();
        return Unit.INSTANCE;
    }
}
