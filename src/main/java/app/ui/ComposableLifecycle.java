/*
 * Runs a lifecycle-event effect inside Compose. The owner argument, or LocalLifecycleOwner when it
 * is defaulted, keys a DisposableEffect that wraps the owner and onEvent in a
 * LifecycleObserverEffect. The $changed and $default bitmasks decide whether the body can be
 * skipped. The restart scope gets the same arguments so it can run the call again.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

public abstract class ComposableLifecycle {
    public static final void observeLifecycle(LifecycleOwner lifecycleOwner, kotlin.jvm.functions.Function2 onEvent, Composer composer, int $changed, int $default) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Composer startRestartGroup = composer.startRestartGroup(1977094114);
        int ownerDefault = $default & 1;
        int $dirty;
        if (ownerDefault != 0) {
            $dirty = $changed | 2;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            // For onEvent, a defaulted value sets 0x30. Otherwise changedInstance adds 32 if the
            // value changed or 16 if it is the same.
            $dirty |= startRestartGroup.changedInstance(onEvent) ? 32 : 16;
        }
        // Skip the body when the inputs are unchanged
        if (ownerDefault == 1 && ($dirty & 0x5b) == 18 && startRestartGroup.getSkipping()) {
            // Example: $changed 0, $default 1 and an unchanged onEvent give $dirty 2|16 = 18, and
            // 18 & 0x5b = 18, so a skipping composer jumps past the body. A changed onEvent gives
            // 34, which masks to 2, so the body runs.
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            if (($changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if (ownerDefault != 0) {
                    $dirty &= ~0xe;
                }
            } else if (ownerDefault != 0) {
                // A defaulted owner comes from the composition, so its 0xe dirty bits are cleared.
                lifecycleOwner = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                $dirty &= ~0xe;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1977094114, $dirty, -1, "com.galterel.shufa.ComposableLifecycle (MainActivity.kt:128)");
            }
            // Because the effect is keyed on the owner, a different owner disposes the old effect
            // and starts a new one.
            EffectsKt.DisposableEffect(lifecycleOwner, new LifecycleObserverEffect(lifecycleOwner, onEvent), startRestartGroup, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentWrapper(lifecycleOwner, onEvent, $changed, $default));
        }
    }
}
