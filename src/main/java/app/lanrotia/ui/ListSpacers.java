/*
 * Creates two ComposableLambda instances at class initialization, each with a fixed key and
 * tracked set to false. One wraps ButtonAlignment.spacerLambda and the other
 * SingletonLambda.allSingleActivityItem.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.actions.ButtonAlignment;
import app.ui.SingletonLambda;

public abstract class ListSpacers {
    public static final ComposableLambda spacer;
    public static final ComposableLambda item;

    static {
        spacer = ComposableLambdaKt.composableLambdaInstance(
                -1111091447,
                false,
                ButtonAlignment.spacerLambda);
        item = ComposableLambdaKt.composableLambdaInstance(
                33945933,
                false,
                SingletonLambda.allSingleActivityItem);
    }
}
