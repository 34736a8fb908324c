/*
 * Holds five dashboard Compose lambdas, each wrapped once into a ComposableLambda so every use
 * shares the same instance.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.lanrotia.ui.ComposableLambda2;

public abstract class DashboardComposables {
    /**
     * The integer is the group key Compose uses to identify this lambda across recompositions, and
     * false marks it as untracked; the body comes from ComposableLambda2.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-440120285, false, ComposableLambda2.dashboardLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1493052337, false, ComposableLambda2.dashboardLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(151631063, false, ComposableLambda2.dashboardLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-406397682, false, ComposableLambda2.dashboardLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1422808655, false, ComposableLambda2.dashboardLambda5);
}
