package screens;

import app.ui.dashboard.ComposableSingletonLambda;
import composables.LambdaBodies;

/**
 * Bodies the home lambda holders wrap. composableLambdaGBody is the radical-filter preview that
 * FilterSurfaceComposable puts on its white surface (ComposableSingletonLambda.radicalFilterState);
 * the other bodies have no known content and draw nothing (no caller reads their holders).
 */
public final class ScreenLambdaBodies {
    private ScreenLambdaBodies() {
    }

    public static final Object composableLambdaBBody = LambdaBodies.Empty.INSTANCE;
    public static final Object composableLambdaCBody = LambdaBodies.Empty.INSTANCE;
    public static final Object composableLambdaEBody = LambdaBodies.Empty.INSTANCE;
    public static final Object composableLambdaGBody = ComposableSingletonLambda.Companion.getRadicalFilterState();
    public static final Object dialogLambdaBBody = LambdaBodies.Empty.INSTANCE;
    public static final Object previewLambdaBBody = LambdaBodies.Empty.INSTANCE;
    public static final Object previewLambdaCBody = LambdaBodies.Empty.INSTANCE;
}
