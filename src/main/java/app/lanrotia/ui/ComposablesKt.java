package app.lanrotia.ui;

import androidx.compose.runtime.Composer;

/** Node-emitting helpers of compose-runtime (file class ComposablesKt) in their compiled form. */
public final class ComposablesKt {
    private ComposablesKt() {}

    public static int getCurrentCompositeKeyHash(Composer composer, int changed) {
        return androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    public static void invalidApplier() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
