/*
 * Wraps the target's current drawable and the result's drawable in one CrossfadeDrawable, scaled
 * as the request asks. It then passes that single drawable to the target's success or error
 * callback. fadeStart goes to the drawable unchanged.
 */
package app.transition;

import coil.transition.Transition;
import coil.transition.TransitionTarget;

import coil.drawable.CrossfadeDrawable;

import kotlin.NoWhenBranchMatchedException;

import coil.request.ImageResult;
import coil.request.SuccessResult;

/**
 * Crossfades from the target's drawable to the result's over durationMillis, then passes it to the
 * target method that matches the result type.
 */
public final class CrossfadeTransition implements Transition {
    public final TransitionTarget target;
    public final ImageResult result;
    public final int durationMillis;
    public final boolean fadeStart;

    public CrossfadeTransition(TransitionTarget target,
                               ImageResult result,
                               int durationMillis,
                               boolean fadeStart) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        this.fadeStart = fadeStart;
        // The fields are assigned before this check, but a zero or negative duration still fails
        // the constructor with IllegalArgumentException, so no transition exists with a
        // non-positive duration.
        if (!(durationMillis > 0)) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public final void transition() {
        TransitionTarget target = this.target;
        ImageResult result = this.result;
        // The fifth argument is false only for a SuccessResult whose placeholder was cached.
        final CrossfadeDrawable crossfadeDrawable = new CrossfadeDrawable(target.getDrawable(),
                result.getDrawable(), result.getRequest().getScale(),
                this.durationMillis, !(result instanceof SuccessResult) || !((SuccessResult) result).isPlaceholderCached(),
                this.fadeStart);
        // Both callbacks receive the crossfade drawable, not result.getDrawable(), so the fade
        // also runs for an error result. A result that is neither subtype throws
        // NoWhenBranchMatchedException.
        if (result instanceof SuccessResult) {
            target.onSuccess(crossfadeDrawable);
        } else if (result instanceof coil.request.ErrorResult) {
            target.onError(crossfadeDrawable);
        } else throw new NoWhenBranchMatchedException();
    }
}
