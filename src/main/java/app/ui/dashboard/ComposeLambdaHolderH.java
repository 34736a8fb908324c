/*
 * Builds ten untracked ComposableLambda instances once, when the class initializes. Seven wrap
 * settingsLambda2 through settingsLambda8 and one wraps lambdaSlot29, all from ComposableLambda2;
 * the ninth wraps the block returned by SettingsContentLambdaKt.getSettingsContentLambda and the
 * tenth wraps SingletonLambda.dashboardRowButton. Each fixed int key gives its group identity to
 * Compose.
 */
package app.ui.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lanrotia.ui.ComposableLambda2;
import app.ui.SingletonLambda;

public abstract class ComposeLambdaHolderH {

    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;
    public static final ComposableLambda lambda10;

    static {
        // Field numbers run one below the source names: lambda1 wraps settingsLambda2, up to
        // lambda7 wrapping settingsLambda8.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(328329493, false, ComposableLambda2.settingsLambda2);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1260494280, false, ComposableLambda2.settingsLambda3);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(466154954, false, ComposableLambda2.settingsLambda4);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-898932064, false, ComposableLambda2.settingsLambda5);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(404359053, false, ComposableLambda2.settingsLambda6);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-835439822, false, ComposableLambda2.settingsLambda7);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-1814437482, false, ComposableLambda2.settingsLambda8);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(1969573120, false, ComposableLambda2.lambdaSlot29);
        // Unlike its neighbours, this block comes from a method call made during static
        // initialization; if it throws, the class fails to initialize and none of its fields can
        // be used.
        lambda9 = ComposableLambdaKt.composableLambdaInstance(-148426281, false, SettingsContentLambdaKt.getSettingsContentLambda());
        lambda10 = ComposableLambdaKt.composableLambdaInstance(953581709, false, SingletonLambda.dashboardRowButton);
    }
}
