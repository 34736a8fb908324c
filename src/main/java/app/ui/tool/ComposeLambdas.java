/*
 * Creates seven ComposableLambda singletons once, at class load, each with a fixed integer,
 * tracked set to false, and a block read from a static field elsewhere, so every use of a field
 * shares one instance.
 */
package app.ui.tool;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.SingletonLambda;
import app.ui.dashboard.ComposableSingletonLambda;

public abstract class ComposeLambdas {
    /**
     * primaryLambda and quinaryLambda take their blocks from SingletonLambda; the other five take
     * theirs from ComposableSingletonLambda.
     */
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(659821433, false, SingletonLambda.dictLambda1);
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(1984397937, false, ComposableSingletonLambda.dictKangxiContent);
    public static final ComposableLambda tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(1124099195, false, ComposableSingletonLambda.dictEmptyPreviewOne);
    public static final ComposableLambda quaternaryLambda = ComposableLambdaKt.composableLambdaInstance(-2085643401, false, ComposableSingletonLambda.dictEmptyPreviewTwo);
    public static final ComposableLambda quinaryLambda = ComposableLambdaKt.composableLambdaInstance(-637513431, false, SingletonLambda.dictLambda5);
    public static final ComposableLambda senaryLambda = ComposableLambdaKt.composableLambdaInstance(571018159, false, ComposableSingletonLambda.dictKanwuLabel);
    public static final ComposableLambda septenaryLambda = ComposableLambdaKt.composableLambdaInstance(-714583588, false, ComposableSingletonLambda.dictEmptyPreviewThree);
}
