package app.home.actions;

import composables.LambdaBodies;

/**
 * Bodies the Java lambda holders app.ui.compose.ComposableGroupA/B/C wrap. Their content is not
 * known and nothing reads those holders, so each draws nothing.
 */
public final class ComposableContents {
    private ComposableContents() {
    }

    public static final Object groupAFirst = LambdaBodies.Empty.INSTANCE;
    public static final Object groupBFirst = LambdaBodies.Empty.INSTANCE;
    public static final Object groupCFirst = LambdaBodies.Empty.INSTANCE;
    public static final Object groupCSecond = LambdaBodies.Empty.INSTANCE;
}
