package app.ui.home;

import app.ui.dashboard.ComposableSingletonLambda;

/** Body of ComposableLambdas.composableLambdaD: the filter-bar preview (FilterBar with a fresh filter state) that FilterViewsLambda4 puts on its white surface. */
public final class ComposableLambdaDBody {
    private ComposableLambdaDBody() {
    }

    public static final Object INSTANCE = ComposableSingletonLambda.Companion.getFilterViewsFirstState();
}
