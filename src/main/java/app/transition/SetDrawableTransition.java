package app.transition;

import coil.transition.Transition;
import coil.transition.TransitionTarget;

import kotlin.NoWhenBranchMatchedException;

import coil.request.ImageResult;
import coil.request.SuccessResult;

/**
 * 设置结果 Drawable 的 [Transition]。
 */
public final class SetDrawableTransition implements Transition {
    public final TransitionTarget target;
    public final ImageResult result;

    public SetDrawableTransition(TransitionTarget target, ImageResult result) {
        this.target = target;
        this.result = result;
    }

    /**
     * Passes the result's drawable to onSuccess for a SuccessResult or to onError for an ErrorResult.
     * Any other result type throws NoWhenBranchMatchedException.
     */
    @Override
    public final void transition() {
        ImageResult result = this.result;
        if (result instanceof SuccessResult) {
            this.target.onSuccess(((SuccessResult) result).getDrawable());
        } else if (result instanceof coil.request.ErrorResult) {
            this.target.onError(((coil.request.ErrorResult) result).getDrawable());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
