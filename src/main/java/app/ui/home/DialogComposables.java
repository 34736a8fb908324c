/*
 * Holds two static composable lambda instances for dialog content, each built once at class load
 * from a fixed key, an untracked flag and a body held in another class.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.LambdaBodies;
import screens.ScreenLambdaBodies;

public abstract class DialogComposables {
    public static final ComposableLambda dialogLambdaA = ComposableLambdaKt.composableLambdaInstance(-232204185, false, LambdaBodies.dialogLambdaABody);
    public static final ComposableLambda dialogLambdaB = ComposableLambdaKt.composableLambdaInstance(1571027948, false, ScreenLambdaBodies.dialogLambdaBBody);
}
