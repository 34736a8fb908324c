/*
 * Builds four untracked ComposableLambda instances when the class initializes, from
 * LambdaHolderK.instance, LambdaHolderL.INSTANCE, ComposableSingletonLambda.vipPageContent and
 * ConfirmPurchaseLabel.instance. Reading any field first builds all four, which in turn
 * initializes each of those source classes.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolderN {

    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1928029165, false, LambdaHolderK.instance);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(2074336685, false, LambdaHolderL.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1526093327, false, ComposableSingletonLambda.vipPageContent);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(47785888, false, ConfirmPurchaseLabel.instance);
    }
}
