/*
 * Runs a single-argument suspend block whose body only checks the resumed result, so running it
 * just returns Unit.
 */
package app.ui.tool;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class NoopJob extends SuspendLambda implements Function1<Object, Object> {
    public NoopJob(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new NoopJob(continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Builds the copy directly with the constructor rather than through create; nothing is
        // captured, so both paths give the same object state.
        NoopJob noopJob = new NoopJob((Continuation) obj);
        Unit unitValue = Unit.INSTANCE;
        noopJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if handed a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
