/*
 * Creates three Compose lambdas once, when the class loads, each with tracking off, wrapping the
 * main article, tool title and tool card bodies from ComposableSingletons, so callers share one
 * instance of each.
 */
package app.ui.tool;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarComposables {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1959033765, false, ComposableSingletons.mainArticleLambda);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(708881455, false, ComposableSingletons.toolTitleLambda);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(7240621, false, ComposableSingletons.toolCardLambda);
}
