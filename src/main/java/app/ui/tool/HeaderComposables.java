/*
 * Creates one Compose lambda once, at class load, with tracking off, wrapping
 * ComposableLambda2.LAMBDA_7.
 */
package app.ui.tool;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HeaderComposables {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(201085780, false, ComposableLambda2.LAMBDA_7);
}
