/*
 * Holds two composable lambdas created once at class load, each wrapping a shared singleton body
 * under a fixed key with tracking off, so every caller reuses them.
 */
package app.view.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.tool.ComposableSingletons;

public abstract class ComposableLambdas {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(712621969, false, ComposableSingletons.toolbarSpacerLambda);
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(1836892280, false, ToggleGroupPreviewLambda.instance);
}
