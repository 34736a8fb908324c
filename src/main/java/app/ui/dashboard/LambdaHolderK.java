package app.ui.dashboard;

import composables.LambdaBodies;

/** Body of ComposeLambdaHolderN.lambda1 (VIP page): no known content, draws nothing (nothing reads that holder). */
public final class LambdaHolderK {
    private LambdaHolderK() {
    }

    public static final Object instance = LambdaBodies.Empty.INSTANCE;
}
