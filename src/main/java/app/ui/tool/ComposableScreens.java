/*
 * Creates six ComposableLambda singletons once, at class load. Each comes from
 * composableLambdaInstance with a fixed integer, tracked set to false, and a block taken from
 * another class's static field, so every reader of a field shares one instance.
 */
package app.ui.tool;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.SingletonLambda;
import app.ui.dashboard.ComposableSingletonLambda;

public abstract class ComposableScreens {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(938310560, false, SingletonLambda.jianhuaziSearchHint);
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(44927872, false, ComposableSingletonLambda.jianhuaziContent);
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(-1758682341, false, ComposableSingletonLambda.jianhuaziPreviewOne);
    /**
     * Unlike the other five, lambdaD takes its block from ComposableLambda2.LAMBDA_0.
     */
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(42855916, false, ComposableLambda2.LAMBDA_0);
    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(1804182764, false, ComposableSingletonLambda.jianhuaziPreviewTwo);
    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(-637000115, false, ComposableSingletonLambda.jianhuaziPreviewThree);
}
