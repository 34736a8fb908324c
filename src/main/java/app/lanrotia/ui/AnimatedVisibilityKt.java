/*
 * Static forwarder to the library's compiled AnimatedVisibility. The content arrives as a plain
 * Object and is cast to the three-argument function, taking the scope, composer and changed mask,
 * that the library expects.
 */
package app.lanrotia.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** AnimatedVisibility of compose-animation in its compiled form (explicit composer and masks). */
public final class AnimatedVisibilityKt {
    private AnimatedVisibilityKt() {}

    /**
     * The cast is unchecked past Function3 itself: content that isn't a Function3 throws
     * ClassCastException at the call.
     */
    @SuppressWarnings("unchecked")
    public static void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Object content,
            Composer composer, int changed, int defaults) {
        // Every other argument, masks included, is passed on as received.
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(
                visible, modifier, enter, exit, label, (Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
