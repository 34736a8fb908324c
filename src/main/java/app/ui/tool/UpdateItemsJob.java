package app.ui.tool;

import com.galterel.shufa.ui.tool.JiziViewModel;

import java.util.List;

import app.continuation.SuspendContinuation;
import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction2;
import app.intrinsics.SuspendMarker;
import app.unit.UnitValue;
import app.util.LaunchScope;
import app.util2.Checks;

/**
 * A two-argument suspend block that publishes a list as the view model's current results.
 */
public final class UpdateItemsJob extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final List $items;
    public final JiziViewModel $viewModel;

    /**
     * The list reference is stored as given and published unchanged.
     */
    public UpdateItemsJob(JiziViewModel jiziViewModel, List list, SuspendContinuation continuation) {
        super(2, continuation);
        this.$viewModel = jiziViewModel;
        this.$items = list;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new UpdateItemsJob(this.$viewModel, this.$items, continuation);
    }

    @Override // app.function.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        UpdateItemsJob updateItemsJob = (UpdateItemsJob) create((LaunchScope) obj, (SuspendContinuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        updateItemsJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so results are replaced before invoke returns.
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.$viewModel.results.setValue(this.$items);
        return UnitValue.INSTANCE;
    }
}
