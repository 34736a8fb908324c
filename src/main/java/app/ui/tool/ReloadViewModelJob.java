package app.ui.tool;

import com.galterel.shufa.ui.tool.BaseDictViewModel;

import app.continuation.SuspendContinuation;
import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction2;
import app.intrinsics.SuspendMarker;
import app.unit.UnitValue;
import app.util.LaunchScope;
import app.util2.Checks;

/**
 * A two-argument suspend block that resets the given dictionary view model.
 */
public final class ReloadViewModelJob extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final BaseDictViewModel $viewModel;

    public ReloadViewModelJob(BaseDictViewModel baseDictViewModel, SuspendContinuation continuation) {
        super(2, continuation);
        this.$viewModel = baseDictViewModel;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        // The scope argument is ignored; only the view model carries over to the new instance.
        return new ReloadViewModelJob(this.$viewModel, continuation);
    }

    @Override // app.function.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        ReloadViewModelJob reloadViewModelJob = (ReloadViewModelJob) create((LaunchScope) obj, (SuspendContinuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        reloadViewModelJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // Runs synchronously inside invoke, since nothing here suspends.
        this.$viewModel.reset();
        return UnitValue.INSTANCE;
    }
}
