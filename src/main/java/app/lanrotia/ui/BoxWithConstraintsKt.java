/*
 * Static forwarder to the library's compiled BoxWithConstraints. The content comes in as an Object
 * and is cast to the function of scope, composer and changed mask that the library calls.
 */
package app.lanrotia.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** BoxWithConstraints of compose-foundation in its compiled form (explicit composer and masks). */
public final class BoxWithConstraintsKt {
    private BoxWithConstraintsKt() {}

    /**
     * Only the Function3 type is checked at run time; other content fails with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static void BoxWithConstraints(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints,
            Object content,
            Composer composer, int changed, int defaults) {
        // Modifier, alignment, flag and masks are forwarded unchanged.
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(
                modifier, contentAlignment, propagateMinConstraints, (Function3<? super BoxWithConstraintsScope, ? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
