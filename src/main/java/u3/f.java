package u3;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base for restricted suspension. Its context is always EmptyCoroutineContext, and the constructor rejects a parent
 * continuation with any other context.
 */
public abstract class f extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public f(kotlin.coroutines.Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }
    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
