package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of ComposableLifecycle.observeLifecycle: recomposes it with the resolved owner,
 * the same onEvent and the original $changed (with the force bit) and $default.
 */
final class ContentWrapper implements Function2<Composer, Integer, Unit> {
    private final LifecycleOwner lifecycleOwner;
    private final Function2 onEvent;
    private final int changed;
    private final int defaults;

    ContentWrapper(LifecycleOwner lifecycleOwner, Function2 onEvent, int changed, int defaults) {
        this.lifecycleOwner = lifecycleOwner;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ComposableLifecycle.observeLifecycle(lifecycleOwner, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
