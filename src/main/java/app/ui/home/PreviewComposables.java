/*
 * Holds three static composable lambda instances for preview content, built once at class load,
 * each from a fixed key, an untracked flag and a body held in another class.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.LambdaBodies;
import screens.ScreenLambdaBodies;

public abstract class PreviewComposables {
    public static final ComposableLambda previewLambdaA = ComposableLambdaKt.composableLambdaInstance(1408426814, false, LambdaBodies.previewLambdaABody);
    public static final ComposableLambda previewLambdaB = ComposableLambdaKt.composableLambdaInstance(503439232, false, ScreenLambdaBodies.previewLambdaBBody);
    public static final ComposableLambda previewLambdaC = ComposableLambdaKt.composableLambdaInstance(-695385499, false, ScreenLambdaBodies.previewLambdaCBody);
}
