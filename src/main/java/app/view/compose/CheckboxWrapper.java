/*
 * Wraps the Material3 tri-state checkbox for a plain boolean: the value maps to on or off, and a
 * change callback, when given, becomes a remembered click handler. The composable records change
 * bits for each argument and skips when all are unchanged. Otherwise it resolves defaults between
 * startDefaults and endDefaults (empty modifier, enabled, a remembered interaction source, primary
 * colors) and calls TriStateCheckbox with remapped bits. It ends by registering a restart that
 * repeats the call with the same arguments and flags.
 */
package app.view.compose;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.state.ToggleableStateKt;

import app.ui.dashboard.CheckedChangeLambda;

public abstract class CheckboxWrapper {
    public static final void MifuCheckbox(final boolean checked, final kotlin.jvm.functions.Function1 onCheckBoxChange, Modifier modifier, boolean enabled, CheckboxColors colors, MutableInteractionSource mutableInteractionSource, Composer composer, final int changed, final int defaults) {
        boolean enabled2;
        MutableInteractionSource mutableInteractionSource2;
        Modifier modifier2;
        CheckboxColors colors2;
        Composer startRestartGroup = composer.startRestartGroup(1565833650);
        int dirty;
        // Three change bits per argument in dirty: checked 1-3, onCheckBoxChange 4-6, modifier
        // 7-9, enabled 10-12, interaction source 13-15, colors 16-18; defaulted arguments are
        // marked static.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (startRestartGroup.changed(checked) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changedInstance(onCheckBoxChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 896) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            enabled2 = enabled;
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            enabled2 = enabled;
            dirty |= startRestartGroup.changed(enabled2) ? 2048 : 1024;
        } else {
            enabled2 = enabled;
        }
        int sourceDefault = defaults & 16;
        if (sourceDefault != 0) {
            mutableInteractionSource2 = mutableInteractionSource;
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            mutableInteractionSource2 = mutableInteractionSource;
            dirty |= startRestartGroup.changed(mutableInteractionSource2) ? 16384 : 8192;
        } else {
            mutableInteractionSource2 = mutableInteractionSource;
        }
        // Colors start as unchanged (65536) and become changed (131072) only when passed and
        // different from the stored value; a defaulted colors slot is cleared later, once the
        // default is computed.
        int colorsDirty = 65536;
        if ((changed & 458752) == 0) {
            if ((defaults & 32) == 0) {
                colors2 = colors;
                if (startRestartGroup.changed(colors2)) {
                    colorsDirty = 131072;
                }
            } else {
                colors2 = colors;
            }
            dirty |= colorsDirty;
        } else {
            colors2 = colors;
        }
        // Skips only when every argument is marked same or static and bit 0 is clear.
        if ((374491 & dirty) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // Bit 0 of changed, with defaults still valid, skips the defaults group from the
            // earlier pass and uses the arguments as passed; the colors slot is still cleared when
            // colors was defaulted.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (enabledDefault != 0) {
                    enabled2 = true;
                }
                if (sourceDefault != 0) {
                    // The interaction source is remembered in its own group, so one instance is
                    // created on first composition and kept afterwards.
                    startRestartGroup.startReplaceGroup(-321263378);
                    Object rememberedValue = startRestartGroup.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        MutableInteractionSource mutableInteractionSource3 = InteractionSourceKt.MutableInteractionSource();
                        startRestartGroup.updateRememberedValue(mutableInteractionSource3);
                        rememberedValue = mutableInteractionSource3;
                    }
                    mutableInteractionSource2 = (MutableInteractionSource) rememberedValue;
                    startRestartGroup.endReplaceGroup();
                }
                if ((defaults & 32) != 0) {
                    CheckboxDefaults checkboxDefaults = CheckboxDefaults.INSTANCE;
                    colors2 = CheckboxComposeKt.primaryCheckboxColors(startRestartGroup, 0);
                    // Clearing the colors bits (-458753 is the complement of 458752) marks them
                    // uncertain, since they were computed here rather than passed.
                    dirty &= -458753;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1565833650, dirty, -1, "com.galterel.shufa.view.MifuCheckbox (GalterelCheckBox.kt:26)");
            }
            // A boolean maps only to On or Off, never to Indeterminate.
            ToggleableState toggleableState = ToggleableStateKt.ToggleableState(checked);
            startRestartGroup.startReplaceGroup(-321256081);
            kotlin.jvm.functions.Function0 onClick;
            // The checkbox is only clickable when a change callback is given
            if (onCheckBoxChange != null) {
                startRestartGroup.startReplaceGroup(-321255132);
                // The handler is rebuilt when onCheckBoxChange or checked is marked changed, so
                // the remembered lambda carries the current value and callback.
                boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4);
                Object rememberedValue2 = startRestartGroup.rememberedValue();
                if (invalid || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new CheckedChangeLambda(1, checked, onCheckBoxChange);
                    startRestartGroup.updateRememberedValue(rememberedValue2);
                }
                onClick = (kotlin.jvm.functions.Function0) rememberedValue2;
                startRestartGroup.endReplaceGroup();
            } else {
                // A null onClick leaves TriStateCheckbox showing the state without responding to
                // clicks.
                onClick = null;
            }
            startRestartGroup.endReplaceGroup();
            // Bits move into TriStateCheckbox's order: modifier and enabled keep their slots,
            // colors move from slot 6 to slot 5 and the interaction source from slot 5 to slot 6.
            // The state and onClick slots are left uncertain.
            CheckboxKt.TriStateCheckbox(toggleableState, onClick, modifier2, enabled2, colors2, mutableInteractionSource2, startRestartGroup, (dirty & 896) | (dirty & 7168) | ((dirty >> 3) & 57344) | ((dirty << 3) & 458752), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Passing the original changed and defaults makes a self-started recomposition resolve
            // the same defaults.
            endRestartGroup.updateScope(new CheckboxUpdateScope(checked, onCheckBoxChange, modifier2, enabled2, colors2, mutableInteractionSource2, changed, defaults));
        }
    }
}
