/*
 * Wraps SingletonLambda.collectionLambda1 once, at class initialization, as an untracked
 * ComposableLambda under a fixed key that identifies its group to Compose.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.SingletonLambda;

public abstract class ComposeLambdaHolderB {

    public static final ComposableLambda lambda1;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-844068258, false, SingletonLambda.collectionLambda1);
    }
}
