/*
 * Builds one untracked ComposableLambda from SingletonLambda.feedbackSubmitButton at class
 * initialization, keyed by a fixed int that Compose uses as its group identity.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.SingletonLambda;

public abstract class ComposeLambdaHolderC {

    public static final ComposableLambda lambda1;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(782018064, false, SingletonLambda.feedbackSubmitButton);
    }
}
