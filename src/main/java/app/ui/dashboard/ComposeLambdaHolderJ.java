/*
 * Builds one untracked ComposableLambda from ComposableSingletonLambda.deleteAccountLabel at class
 * initialization, under a fixed int key that Compose uses for its group identity.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolderJ {

    public static final ComposableLambda lambda1;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-347170474, false, ComposableSingletonLambda.deleteAccountLabel);
    }
}
