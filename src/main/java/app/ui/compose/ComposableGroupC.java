/*
 * Holds two composable lambda instances, created once at class load under fixed keys, wrapping the
 * first and second group C blocks from ComposableContents.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.actions.ComposableContents;

/**
 * Cached composable lambda instances.
 */
public abstract class ComposableGroupC {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-761833636, false, ComposableContents.groupCFirst);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(173675219, false, ComposableContents.groupCSecond);
}
