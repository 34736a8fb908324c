/*
 * Replaces JiziViewModel.results with a captured list from a scope-launched suspend block. create
 * copies the view model and list into a fresh instance for the supplied continuation. invoke casts
 * the scope, builds that instance and runs it straight away. Because nothing suspends, it always
 * returns Unit after the write.
 */
package app.ui.tool;

import com.galterel.shufa.ui.tool.JiziViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class UpdateItemsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $items;
    public final JiziViewModel $viewModel;

    public UpdateItemsJob(JiziViewModel jiziViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = jiziViewModel;
        this.$items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateItemsJob(this.$viewModel, this.$items, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UpdateItemsJob updateItemsJob = (UpdateItemsJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        updateItemsJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The whole list is set as one value, replacing whatever results held before; an empty
        // list leaves results empty.
        this.$viewModel.results.setValue(this.$items);
        return Unit.INSTANCE;
    }
}
