package app.transition;

import app.transition.f;
import app.transition.g_2;

import m5.v_2;

import y.i;
import y.o_2;

/**
 * 设置结果 Drawable 的 [Transition]。
 */
public final class SetDrawableTransition implements f {
    public final g_2 target;
    public final i result;

    public SetDrawableTransition(g_2 target, i result) {
        this.target = target;
        this.result = result;
    }

    /**
     * Passes the result's drawable to target.b for an o_2 result or to target.d for an e_2 result.
     * Any other result type throws v_2.
     */
    @Override
    public final void a() {
        i result = this.result;
        if (result instanceof o_2) {
            this.target.b(((o_2) result).a);
        } else if (result instanceof y.e_2) {
            this.target.d(((y.e_2) result).a);
        } else {
            throw new v_2();
        }
    }
}
