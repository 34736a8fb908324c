package app.ui.home;

import app.ui.dashboard.ComposableSingletonLambda;

/** Body of ComposableLambdas.composableLambdaF: the filter-sheet preview (FilterSheet with a fresh filter state) that FilterViewsLambda6 puts on its white surface. */
public final class ComposableLambdaFBody {
    private ComposableLambdaFBody() {
    }

    public static final Object INSTANCE = ComposableSingletonLambda.Companion.getFilterViewsSecondState();
}
