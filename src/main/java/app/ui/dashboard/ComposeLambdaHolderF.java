/*
 * Builds two untracked ComposableLambda instances at class initialization, one from
 * ComposableLambda2 and one from SingletonLambda, each under its own fixed int key. Reading either
 * field first runs both constructions.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.ui.ComposableLambda2;
import app.ui.SingletonLambda;

public abstract class ComposeLambdaHolderF {

    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(819468932, false, ComposableLambda2.recommendLambda1);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(369932586, false, SingletonLambda.recommendLambda2);
    }
}
