package app.ui.home;

import composables.LambdaBodies;

/** Body of ComposableLambdas.composableLambdaH: no known content, draws nothing (nothing reads it). */
public final class ComposableLambdaHBody {
    private ComposableLambdaHBody() {
    }

    public static final Object INSTANCE = LambdaBodies.Empty.INSTANCE;
}
