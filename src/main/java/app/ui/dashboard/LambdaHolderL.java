package app.ui.dashboard;

import composables.LambdaBodies;

/** Body of ComposeLambdaHolderN.lambda2 (VIP page): no known content, draws nothing (nothing reads that holder). */
public final class LambdaHolderL {
    private LambdaHolderL() {
    }

    public static final Object INSTANCE = LambdaBodies.Empty.INSTANCE;
}
