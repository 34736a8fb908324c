/*
 * Holds three untracked ComposableLambda instances built once at class initialization: payLambda1
 * and payLambda3 from ComposableLambda2, with ConfirmPayLabelLambda.INSTANCE between them. Each
 * sits under its own fixed int key, which Compose uses as the group's identity.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.ui.ComposableLambda2;

public abstract class ComposeLambdaHolderE {

    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1500620369, false, ComposableLambda2.payLambda1);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1613722826, false, ConfirmPayLabelLambda.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(2140508822, false, ComposableLambda2.payLambda3);
    }
}
