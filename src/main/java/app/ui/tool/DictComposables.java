/*
 * Creates eight Compose lambda instances once, when the class loads, wrapping dictionary-screen
 * bodies from ComposableSingletons, the dashboard singletons and button-content objects such as
 * CalligrapherButtonContent and FontButtonContent. Callers share these fields, so every use of a
 * body goes through the same ComposableLambda and the same fixed key.
 */
package app.ui.tool;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dashboard.ComposableSingletonLambda;

public abstract class DictComposables {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-856555345, false, ComposableSingletonLambda.jiziPageContent);

    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(549461702, false, ComposableLambda2.LAMBDA_6);

    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(671736493, false, CalligrapherButtonContent.instance);

    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(1586264406, false, FontButtonContent.instance);

    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(1882067155, false, JiziTitleButtonContent.INSTANCE);

    /**
     * The last three wrap the simplified, traditional and jianfei conversion button bodies, all
     * with tracking off.
     */
    public static final ComposableLambda sixthLambda = ComposableLambdaKt.composableLambdaInstance(-1699896295, false, ComposableSingletons.toSimplifiedButton);

    public static final ComposableLambda seventhLambda = ComposableLambdaKt.composableLambdaInstance(163841602, false, ComposableSingletons.toTraditionalButton);

    public static final ComposableLambda eighthLambda = ComposableLambdaKt.composableLambdaInstance(-224661164, false, ComposableSingletons.jianfeiConvertButton);
}
