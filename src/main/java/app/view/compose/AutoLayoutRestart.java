package app.view.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/** Restart lambda of AutoLayoutHelper.autoLayout: recomposes it with the same arguments and masks. */
public final class AutoLayoutRestart implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    private final Modifier modifier;
    private final float xGap;
    private final float yGap;
    private final kotlin.jvm.functions.Function0 supplier;
    private final kotlin.jvm.functions.Function1 onInput;
    private final kotlin.jvm.functions.Function2 content;
    private final int changed;
    private final int defaultsMask;

    public AutoLayoutRestart(Modifier modifier, float xGap, float yGap, kotlin.jvm.functions.Function0 supplier, kotlin.jvm.functions.Function1 onInput, kotlin.jvm.functions.Function2 content, int changed, int defaultsMask) {
        this.modifier = modifier;
        this.xGap = xGap;
        this.yGap = yGap;
        this.supplier = supplier;
        this.onInput = onInput;
        this.content = content;
        this.changed = changed;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer ignored) {
        AutoLayoutHelper.autoLayout(modifier, xGap, yGap, supplier, onInput, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsMask);
        return kotlin.Unit.INSTANCE;
    }
}
