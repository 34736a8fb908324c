package app.ui.tool;

import com.galterel.shufa.ui.tool.JiziViewModel;

import app.continuation.SuspendContinuation;
import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction1;
import app.intrinsics.SuspendMarker;
import app.unit.UnitValue;
import app.util2.Checks;

/**
 * A one-argument suspend block, taking only a continuation, that empties the view model's loading
 * state.
 */
public final class ClearViewModelJob extends SuspendLambdaWithArity implements ComposeFunction1 {
    public final JiziViewModel $viewModel;

    public ClearViewModelJob(JiziViewModel jiziViewModel, SuspendContinuation continuation) {
        super(1, continuation);
        this.$viewModel = jiziViewModel;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation) {
        // Only the view model carries over; each run uses a new instance.
        return new ClearViewModelJob(this.$viewModel, continuation);
    }

    @Override // app.function.ComposeFunction1
    public final Object invoke(Object obj) {
        ClearViewModelJob clearViewModelJob = (ClearViewModelJob) create((SuspendContinuation) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        clearViewModelJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // Runs synchronously inside invoke, since nothing here suspends.
        this.$viewModel.loadingState.clear();
        return UnitValue.INSTANCE;
    }
}
