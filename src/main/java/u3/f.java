package u3;

import s3.i;

/**
 * Base for restricted suspension. Its context is always i.a, and the constructor rejects a parent
 * continuation with any other context.
 */
public abstract class f extends a {
    public f(s3.d_2 continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != i.a) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }
    @Override
    public s3.h_2 getContext() {
        return i.a;
    }
}
