package u3;

/**
 * Continuation base that keeps its own context and caches the intercepted continuation.
 */
public abstract class c_2 extends a {
    private final s3.h_2 _context;
    private transient s3.d_2<Object> intercepted;
    public c_2(s3.d_2 continuation) {
        // A null parent continuation gives a null context here.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }
    public c_2(s3.h_2 coroutineContext, s3.d_2 continuation) {
        super(continuation);
        this._context = coroutineContext;
    }
    @Override
    public s3.h_2 getContext() {
        s3.h_2 coroutineContext = _context;
        w0.b.t(coroutineContext);
        return coroutineContext;
    }
    /**
     * The interceptor is asked only once. Later calls return the cached result, which may be this
     * object itself.
     */
    public final s3.d_2<Object> intercepted() {
        s3.d_2 continuation = intercepted;
        if (continuation == null) {
            s3.h_2 context = getContext();
            int arityMask = s3.e_2.J;
            s3.e_2 interceptor = (s3.e_2) context.get(m5.e_2.p_3);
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
        s3.d_2<Object> continuation = intercepted;
        // Only a continuation made by an interceptor is released, and only through that same
        // context element.
        if (continuation != null && continuation != this) {
            s3.h_2 context = getContext();
            int arityMask = s3.e_2.J;
            s3.f contextKeyElement = context.get(m5.e_2.p_3);
            w0.b.t(contextKeyElement);
            ((s3.e_2) contextKeyElement).releaseInterceptedContinuation(continuation);
        }
        intercepted = b.a;
    }
}
