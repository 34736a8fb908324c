/*
 * Creates two ComposableLambda instances once, at class initialization. They wrap
 * WorkIntroLambda.INSTANCE and ViewDetailButtonContent.INSTANCE, with fixed keys and tracked set
 * to false.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdaCache {
    public static final ComposableLambda workIntroLambda;
    public static final ComposableLambda viewDetailLambda;

    static {
        workIntroLambda = ComposableLambdaKt.composableLambdaInstance(
                -1464924715,
                false,
                WorkIntroLambda.INSTANCE);
        viewDetailLambda = ComposableLambdaKt.composableLambdaInstance(
                -524144261,
                false,
                ViewDetailButtonContent.INSTANCE);
    }
}
