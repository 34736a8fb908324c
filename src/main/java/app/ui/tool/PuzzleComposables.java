/*
 * Creates two Compose lambdas once, with tracking off, wrapping the puzzle header and action
 * bodies from ComposableSingletons, so callers share one instance of each.
 */
package app.ui.tool;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PuzzleComposables {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1097204774, false, ComposableSingletons.puzzleHeaderLambda);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1297885402, false, ComposableSingletons.puzzleActionLambda);
}
