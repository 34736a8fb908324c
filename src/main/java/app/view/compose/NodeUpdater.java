package app.view.compose;

import androidx.compose.runtime.Composer;

/** Java form of androidx.compose.runtime.Updater.set (whose compiled name Java cannot call). */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Applies block to the current node with value when inserting or when value differs from the remembered one. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void set(Composer composer, Object value, kotlin.jvm.functions.Function2 block) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
