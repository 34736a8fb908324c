/*
 * Creates four ComposableLambda singletons at class load, each with tracked set to false. lambdaA
 * wraps a block from ComposableSingletonLambda, while the other three wrap .instance singletons
 * from this package.
 */
package app.ui.tool;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dashboard.ComposableSingletonLambda;

public abstract class ComposableSnippets {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-833516690, false, ComposableSingletonLambda.jfConverterContent);
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(-1629936849, false, CopyIconLambda.instance);
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(-987584594, false, ConvertToSimplifiedLabel.instance);
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(-955757787, false, ConvertLabelLambda.instance);
}
