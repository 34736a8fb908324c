/*
 * Holds one composable lambda instance, created once at class load under a fixed key, wrapping
 * ComposableContents.groupBFirst.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.actions.ComposableContents;

/**
 * Cached composable lambda instances.
 */
public abstract class ComposableGroupB {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-103228054, false, ComposableContents.groupBFirst);
}
