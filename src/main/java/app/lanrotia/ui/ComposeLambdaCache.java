/*
 * Holds five ComposableLambda instances, created together when the class is initialized. Each
 * wraps a lambda from WorkPreviewLambda or ButtonAlignment with a fixed integer key and tracked
 * set to false.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.actions.ButtonAlignment;

/**
 * Abstract and without instance members, so it only serves as a holder for the static fields.
 */
public abstract class ComposeLambdaCache {
    public static final ComposableLambda chineseLabelLambda;
    public static final ComposableLambda workTitleLambda;
    public static final ComposableLambda singleItemLambda;
    public static final ComposableLambda analyzeResultLambda;
    public static final ComposableLambda settingsLambda;

    static {
        // All five are built in the one static block, so the first access to any of these fields
        // creates every one of them.
        chineseLabelLambda = ComposableLambdaKt.composableLambdaInstance(
                -1704942283,
                false,
                WorkPreviewLambda.Companion.getInstance());
        workTitleLambda = ComposableLambdaKt.composableLambdaInstance(
                -1521253449,
                false,
                ButtonAlignment.titleLambda);
        singleItemLambda = ComposableLambdaKt.composableLambdaInstance(
                164194623,
                false,
                ButtonAlignment.itemLambda);
        analyzeResultLambda = ComposableLambdaKt.composableLambdaInstance(
                407731486,
                false,
                ButtonAlignment.resultLambda);
        settingsLambda = ComposableLambdaKt.composableLambdaInstance(
                894805212,
                false,
                ButtonAlignment.workActivityLambda);
    }
}
