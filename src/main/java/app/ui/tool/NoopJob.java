package app.ui.tool;

import app.continuation.SuspendContinuation;
import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction1;
import app.intrinsics.SuspendMarker;
import app.unit.UnitValue;
import app.util2.Checks;

/**
 * A one-argument suspend block that does nothing and returns Unit, for callers that require a
 * block.
 */
public final class NoopJob extends SuspendLambdaWithArity implements ComposeFunction1 {
    public NoopJob(SuspendContinuation continuation) {
        super(1, continuation);
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation) {
        return new NoopJob(continuation);
    }

    @Override // app.function.ComposeFunction1
    public final Object invoke(Object obj) {
        // Builds the instance directly, which is the same as going through create.
        NoopJob noopJob = new NoopJob((SuspendContinuation) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        noopJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        return UnitValue.INSTANCE;
    }
}
