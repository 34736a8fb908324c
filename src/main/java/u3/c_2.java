/*
 * Continuation base that carries a coroutine context and caches the intercepted form of itself.
 * intercepted() looks up the ContinuationInterceptor in the context once and keeps the result.
 * releaseIntercepted() hands that result back to the interceptor and then stores
 * CompletedContinuation in the cache. After that, intercepted() returns the marker instead of
 * intercepting again.
 */
package u3;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    private final kotlin.coroutines.CoroutineContext _context;
    private transient kotlin.coroutines.Continuation<Object> intercepted;
    public c_2(kotlin.coroutines.Continuation continuation) {
        // A null parent gives a null context, and getContext then throws. Such an instance
        // therefore needs the two-argument constructor with a real context.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }
    public c_2(kotlin.coroutines.CoroutineContext coroutineContext, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this._context = coroutineContext;
    }
    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        kotlin.coroutines.CoroutineContext coroutineContext = _context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }
    public final kotlin.coroutines.Continuation<Object> intercepted() {
        kotlin.coroutines.Continuation continuation = intercepted;
        // The cache is only null before the first call, so the interceptor is asked at most once
        // per instance.
        if (continuation == null) {
            kotlin.coroutines.CoroutineContext context = getContext();
            kotlin.coroutines.ContinuationInterceptor interceptor = (kotlin.coroutines.ContinuationInterceptor) context.get(kotlin.coroutines.ContinuationInterceptor.Key);
            // Fall back to this continuation when there is no interceptor or it returns none
            if (interceptor == null || (continuation = interceptor.interceptContinuation(this)) == null) {
                continuation = this;
            }
            intercepted = continuation;
        }
        return continuation;
    }
    @Override
    public void releaseIntercepted() {
        kotlin.coroutines.Continuation<Object> continuation = intercepted;
        // When no interceptor wrapped this continuation, the cache holds this object itself and
        // there is nothing to release.
        if (continuation != null && continuation != this) {
            kotlin.coroutines.CoroutineContext context = getContext();
            kotlin.coroutines.CoroutineContext.Element contextKeyElement = context.get(kotlin.coroutines.ContinuationInterceptor.Key);
            kotlin.jvm.internal.Intrinsics.checkNotNull(contextKeyElement);
            ((kotlin.coroutines.ContinuationInterceptor) contextKeyElement).releaseInterceptedContinuation(continuation);
        }
        intercepted = kotlin.coroutines.jvm.internal.CompletedContinuation.INSTANCE;
    }
}
