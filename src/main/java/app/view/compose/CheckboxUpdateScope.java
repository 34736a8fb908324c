package app.view.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/** Restart lambda of CheckboxWrapper.MifuCheckbox: recomposes it with the same arguments and masks. */
public final class CheckboxUpdateScope implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    private final boolean checked;
    private final kotlin.jvm.functions.Function1 onCheckBoxChange;
    private final Modifier modifier;
    private final boolean enabled;
    private final CheckboxColors colors;
    private final MutableInteractionSource interactionSource;
    private final int changed;
    private final int defaults;

    public CheckboxUpdateScope(boolean checked, kotlin.jvm.functions.Function1 onCheckBoxChange, Modifier modifier, boolean enabled, CheckboxColors colors, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.checked = checked;
        this.onCheckBoxChange = onCheckBoxChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer ignored) {
        CheckboxWrapper.MifuCheckbox(checked, onCheckBoxChange, modifier, enabled, colors, interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
