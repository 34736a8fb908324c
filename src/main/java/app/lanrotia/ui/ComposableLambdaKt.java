/*
 * Forwards the composable-lambda factories of compose-runtime's internal package with their
 * arguments unchanged, so compiled-form bodies here can call them under this class name.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Composable-lambda holders of compose-runtime (file class ComposableLambdaKt) in their compiled form. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {}

    /**
     * The runtime call remembers the lambda in the composition of the given composer.
     */
    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /**
     * This variant takes no composer, so the instance is not remembered.
     */
    public static ComposableLambda composableLambdaInstance(int key, boolean tracked, Object block) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
