/*
 * Wraps two blocks from SingletonLambda in ComposableLambda instances, built once when the class
 * initializes. Each fixed int key gives its group identity to the Compose runtime, and false turns
 * tracking off.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.SingletonLambda;

public abstract class ComposeLambdaHolderA {

    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(853242948, false, SingletonLambda.browseHistoryLambda1);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1463448123, false, SingletonLambda.browseHistoryLambda2);
    }
}
