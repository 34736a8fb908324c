/*
 * Builds ten Compose lambda instances once, at class load, each wrapping a body from
 * ComposableLambda2, KeyboardButtonContent or the dashboard ComposableSingletonLambda. Screens
 * read these static fields, so each body keeps one ComposableLambda object and one fixed integer
 * key across recompositions instead of allocating a new lambda per call.
 */
package app.ui.tool;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dashboard.ComposableSingletonLambda;

public abstract class ComposableBlocks {
    /**
     * The second argument is the tracked flag, which is false for every entry here; the integer is
     * the fixed key Compose uses for this body's group.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-848130947, false, ComposableLambda2.LAMBDA_1);

    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(341963238, false, ComposableLambda2.LAMBDA_2);

    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-261016516, false, KeyboardButtonContent.instance);

    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(1760086842, false, ComposableLambda2.LAMBDA_3);

    /**
     * Entries five, seven, nine and ten reuse preview bodies from the dashboard package rather
     * than from this one.
     */
    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(1529835814, false, ComposableSingletonLambda.jiziPreviewTwo);

    public static final ComposableLambda sixthLambda = ComposableLambdaKt.composableLambdaInstance(-596782598, false, ComposableLambda2.LAMBDA_4);

    public static final ComposableLambda seventhLambda = ComposableLambdaKt.composableLambdaInstance(813908902, false, ComposableSingletonLambda.jiziPreviewThree);

    public static final ComposableLambda eighthLambda = ComposableLambdaKt.composableLambdaInstance(-1022407652, false, ComposableLambda2.LAMBDA_5);

    public static final ComposableLambda ninthLambda = ComposableLambdaKt.composableLambdaInstance(-925453982, false, ComposableSingletonLambda.jiziPreviewFour);

    public static final ComposableLambda tenthLambda = ComposableLambdaKt.composableLambdaInstance(1945617756, false, ComposableSingletonLambda.jiziPreviewOne);
}
