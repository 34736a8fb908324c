/*
 * Holds the sheet's composable lambda instance, built once at class load from a fixed key and
 * untracked flag.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composables.LambdaBodies;

public abstract class SheetComposables {
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(-1166547792, false, LambdaBodies.sheetLambdaBody);
}
