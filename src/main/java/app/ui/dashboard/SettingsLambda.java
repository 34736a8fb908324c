package app.ui.dashboard;

import composables.LambdaBodies;

/** Body of SettingsComposables.lambda1: no known content, draws nothing (nothing reads that holder). */
public final class SettingsLambda {
    private SettingsLambda() {
    }

    public static final Object INSTANCE = LambdaBodies.Empty.INSTANCE;
}
