/*
 * Composes one layout node whose children come from content and whose measuring is done by a
 * remembered LanrotiaTab policy. The composable first folds each argument's change state into the
 * dirty bits and skips when nothing changed. Otherwise it fills omitted arguments with defaults,
 * turns the dp gaps into whole pixels, then creates or reuses the node and sets its policy,
 * locals, key hash and modifier. On exit it registers a restart that calls autoLayout again with
 * the same arguments and flags.
 */
package app.view.compose;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;

public abstract class AutoLayoutHelper {

    /**
     * Custom layout whose children are measured by a LanrotiaTab policy built from the pixel gaps,
     * supplier and onInput; bits follow the Compose convention the restart lambda relies on.
     */
    public static final void autoLayout(Modifier modifier, float xGap, float yGap, kotlin.jvm.functions.Function0 supplier, kotlin.jvm.functions.Function1 onInput, kotlin.jvm.functions.Function2 content, Composer composer, final int changed, final int defaultsMask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        // This group is closed by endRestartGroup below on both the skip path and the compose
        // path, which keeps the composer's groups balanced.
        Composer startRestartGroup = composer.startRestartGroup(-223607353);
        int modifierDefault = defaultsMask & 1;
        int dirty;
        Modifier modifier2;
        // Each argument owns three change bits in dirty: modifier 1-3, xGap 4-6, yGap 7-9,
        // supplier 10-12, onInput 13-15, content 16-18. A defaulted argument is marked static, and
        // one whose bits the caller left unset is compared with the composer's stored value.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = changed | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        int xGapDefault = defaultsMask & 2;
        if (xGapDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(xGap) ? 32 : 16;
        }
        int yGapDefault = defaultsMask & 4;
        if (yGapDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(yGap) ? 256 : 128;
        }
        int supplierDefault = defaultsMask & 8;
        kotlin.jvm.functions.Function0 supplier2;
        if (supplierDefault != 0) {
            dirty |= 3072;
            supplier2 = supplier;
        } else if ((changed & 7168) == 0) {
            supplier2 = supplier;
            dirty |= startRestartGroup.changedInstance(supplier) ? 2048 : 1024;
        } else {
            supplier2 = supplier;
        }
        int onInputDefault = defaultsMask & 16;
        kotlin.jvm.functions.Function1 onInput2;
        if (onInputDefault != 0) {
            dirty |= 24576;
            onInput2 = onInput;
        } else if ((changed & 57344) == 0) {
            onInput2 = onInput;
            dirty |= startRestartGroup.changedInstance(onInput) ? 16384 : 8192;
        } else {
            onInput2 = onInput;
        }
        if ((defaultsMask & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 131072 : 65536;
        }
        // Skips only when every argument is marked same or static and no forced-recompose bit is
        // set, keeping the node from the previous pass.
        if ((374491 & dirty) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (xGapDefault != 0) {
                // Omitted gaps become 3 and 5 dp; defaults are filled only on this path, so a
                // skipped call keeps the arguments as passed.
                xGap = (float) (3);
            }
            if (yGapDefault != 0) {
                yGap = (float) (5);
            }
            if (supplierDefault != 0) {
                supplier2 = NullSupplier.instance;
            }
            if (onInputDefault != 0) {
                onInput2 = IgnoreInput.instance;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-223607353, dirty, -1, "com.galterel.shufa.view.AutoLayout (AutoLayout.kt:21)");
            }
            // Density times dp, truncated: at density 2.75 a 3 dp gap is 8.25, so 8 px.
            int px = (int) (startRestartGroup.consume(CompositionLocalsKt.getLocalDensity()).getDensity() * xGap);
            int px2 = (int) (startRestartGroup.consume(CompositionLocalsKt.getLocalDensity()).getDensity() * yGap);
            startRestartGroup.startReplaceGroup(1080027828);
            // The policy is rebuilt when supplier or onInput was marked changed or either pixel
            // gap differs; otherwise the remembered instance is reused, so the layout keeps the
            // same policy object across recompositions.
            boolean zChanged = (dirty & 7168) == 2048 | startRestartGroup.changed(px) | startRestartGroup.changed(px2) | ((57344 & dirty) == 16384);
            Object next = startRestartGroup.rememberedValue();
            if (zChanged || next == Composer.Companion.getEmpty()) {
                next = new LanrotiaTab(supplier2, px, onInput2, px2);
                startRestartGroup.updateRememberedValue(next);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) next;
            startRestartGroup.endReplaceGroup();
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startRestartGroup, modifier2);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
            // Only content's change bits survive these shifts, since (nodeChanged >> 6) & 14
            // equals (dirty >> 15) & 14. Content marked changed (131072) therefore reaches content
            // as 4.
            int nodeChanged = (((dirty << 3) & 112) | ((dirty >> 15) & 14)) << 6 & 896 | 6;
            // invalidApplier throws, failing the composition, when this composer's applier is not
            // an Applier.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // A new node is made while inserting for the first time; on later passes the existing
            // node is reused and only the setters below run.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer composerConstructor_impl = startRestartGroup;
            NodeUpdater.set(composerConstructor_impl, measurePolicy, companion.getSetMeasurePolicy()); NodeUpdater.set(composerConstructor_impl, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals()); kotlin.jvm.functions.Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is stored and pushed to the node only when inserting or when it differs
            // from the value remembered last time.
            if (composerConstructor_impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composerConstructor_impl.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash)); composerConstructor_impl.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            NodeUpdater.set(composerConstructor_impl, materializedModifier, companion.getSetModifier());
            // Called between node start and endNode, so everything content emits becomes this
            // layout's children.
            content.invoke(startRestartGroup, Integer.valueOf((nodeChanged >> 6) & 14));
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart passes the original changed and defaultsMask, so omitted arguments get
            // the same defaults again when the scope recomposes on its own.
            endRestartGroup.updateScope(new AutoLayoutRestart(modifier2, xGap, yGap, supplier2, onInput2, content, changed, defaultsMask));
        }
    }
}
