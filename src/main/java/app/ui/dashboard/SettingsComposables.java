/*
 * Holds the settings screen's three Compose lambdas, each built once with its own group key and
 * shared wherever it is used.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.lanrotia.ui.ComposableLambda2;
import app.ui.SingletonLambda;

public abstract class SettingsComposables {
    /**
     * Unlike the other two entries, the body here is SettingsLambda's singleton.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1515690355, false, SettingsLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1324132423, false, ComposableLambda2.settingsLambda1);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(102904137, false, SingletonLambda.settingsContent);
}
