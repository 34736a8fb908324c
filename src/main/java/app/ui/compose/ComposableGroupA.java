/*
 * Holds two composable lambda instances, each created once when the class loads under a fixed key
 * and wrapping a content block defined elsewhere, so callers share the same instances.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.actions.ComposableContents;
import app.ui.SingletonLambda;

/**
 * Cached composable lambda instances.
 */
public abstract class ComposableGroupA {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-230202294, false, ComposableContents.groupAFirst);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1522294722, false, SingletonLambda.articlePageItem);
}
