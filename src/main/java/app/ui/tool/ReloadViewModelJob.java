/*
 * Calls reset on a captured BaseDictViewModel from a scope-launched suspend block. create copies
 * the view model into a new instance bound to the supplied continuation. invoke casts its first
 * argument to CoroutineScope, builds that instance and runs it straight away. The body never
 * suspends, so invoke always returns Unit once reset has returned.
 */
package app.ui.tool;

import com.galterel.shufa.ui.tool.BaseDictViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ReloadViewModelJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseDictViewModel $viewModel;

    public ReloadViewModelJob(BaseDictViewModel baseDictViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = baseDictViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadViewModelJob(this.$viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ReloadViewModelJob reloadViewModelJob = (ReloadViewModelJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        reloadViewModelJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failed Result handed in is rethrown here, before reset is reached.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.reset();
        return Unit.INSTANCE;
    }
}
