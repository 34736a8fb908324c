/*
 * Builds the home screen's shared composable lambdas once, when the class loads, and exposes them
 * as static fields. Each instance wraps a body object defined in another class, together with a
 * fixed integer key and an untracked flag. Two further fields point at existing instances instead
 * of creating new ones.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.LambdaBodies;
import screens.ScreenLambdaBodies;

public abstract class ComposableLambdas {
    /**
     * Each call passes a fixed integer key and false for the tracked flag; keep every key as it is
     * and distinct, since the Compose runtime uses it to identify the lambda's group.
     */
    public static final ComposableLambda composableLambdaA = ComposableLambdaKt.composableLambdaInstance(1736580536, false, LambdaBodies.composableLambdaABody);
    public static final ComposableLambda composableLambdaB = ComposableLambdaKt.composableLambdaInstance(-882420456, false, ScreenLambdaBodies.composableLambdaBBody);
    public static final ComposableLambda composableLambdaC = ComposableLambdaKt.composableLambdaInstance(-1430948217, false, ScreenLambdaBodies.composableLambdaCBody);
    public static final ComposableLambda composableLambdaD = ComposableLambdaKt.composableLambdaInstance(940986028, false, ComposableLambdaDBody.INSTANCE);
    public static final ComposableLambda composableLambdaE = ComposableLambdaKt.composableLambdaInstance(2118426532, false, ScreenLambdaBodies.composableLambdaEBody);
    public static final ComposableLambda composableLambdaF = ComposableLambdaKt.composableLambdaInstance(1225109215, false, ComposableLambdaFBody.INSTANCE);
    public static final ComposableLambda composableLambdaG = ComposableLambdaKt.composableLambdaInstance(943459147, false, ScreenLambdaBodies.composableLambdaGBody);
    public static final ComposableLambda composableLambdaH = ComposableLambdaKt.composableLambdaInstance(-1528976058, false, ComposableLambdaHBody.INSTANCE);
    /** The filter preview bodies under the names FilterViewsLambda4 and FilterViewsLambda6 use. */
    public static final ComposableLambda primaryFilterContent = composableLambdaD;
    /**
     * Refers to the same object as composableLambdaF, so both names always yield one shared
     * instance.
     */
    public static final ComposableLambda secondaryFilterContent = composableLambdaF;
}
