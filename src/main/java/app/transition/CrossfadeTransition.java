package app.transition;

import app.transition.f;
import app.transition.g_2;

import coil.drawable.CrossfadeDrawable;

import m5.v_2;

import y.i;
import y.o_2;

/**
 * Crossfades from target.f() to result.a() over durationMillis, then passes the drawable to the
 * target method that matches the result type.
 */
public final class CrossfadeTransition implements f {
    public final g_2 target;
    public final i result;
    public final int durationMillis;
    public final boolean fadeStart;

    public CrossfadeTransition(g_2 target,
                               i result,
                               int durationMillis,
                               boolean fadeStart) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        this.fadeStart = fadeStart;
        // Zero or negative durations throw, e.g. 0. The fields are already set by then, but the
        // instance never escapes.
        if (!(durationMillis > 0)) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final void a() {
        g_2 target = this.target;
        i result = this.result;
        // The fifth argument is false only for an o_2 result whose g is true.
        final CrossfadeDrawable crossfadeDrawable = new CrossfadeDrawable(target.f(),
                result.a(), result.b().C,
                this.durationMillis, !(result instanceof o_2) || !((o_2) result).g,
                this.fadeStart);
        if (result instanceof o_2) {
            target.b(crossfadeDrawable);
        } else if (result instanceof y.e_2) {
            target.d(crossfadeDrawable);
        } else throw new v_2();
    }
}
