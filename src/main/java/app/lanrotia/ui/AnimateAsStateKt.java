/*
 * Static forwarder to the library's compiled animateFloatAsState, arguments in the same order, so
 * call sites in this package can pass the composer and the changed and defaults masks explicitly.
 */
package app.lanrotia.ui;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** animateFloatAsState of compose-animation-core in its compiled form (explicit composer and masks). */
public final class AnimateAsStateKt {
    /**
     * Holds only static methods; never instantiated.
     */
    private AnimateAsStateKt() {}

    public static State<Float> animateFloatAsState(float targetValue, AnimationSpec<Float> animationSpec,
            float visibilityThreshold, String label, Function1<? super Float, Unit> finishedListener,
            Composer composer, int changed, int defaults) {
        // All eight arguments pass through unchanged, masks included.
        return androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(
                targetValue, animationSpec, visibilityThreshold, label, finishedListener, composer, changed, defaults);
    }
}
