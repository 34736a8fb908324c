package app.lanrotia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Modifier materialization of compose-ui (file class ComposedModifierKt) for the compiled-form bodies. */
public final class ComposedModifierKt {
    private ComposedModifierKt() {}

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
