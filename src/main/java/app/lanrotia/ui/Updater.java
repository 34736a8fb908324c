package app.lanrotia.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The node updater of compose-runtime (inline class androidx.compose.runtime.Updater, whose members
 * carry '-impl' names no source can call) for the compiled-form bodies of this package.
 */
public final class Updater {
    private Updater() {}

    /** The updater is the composer itself. */
    public static Composer constructor_impl(Composer composer) {
        return composer;
    }

    /** Applies block to the current node when inserting or when value differs from the remembered one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set_impl(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
