package app.lanrotia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout-node constructor and setters of compose-ui (androidx.compose.ui.node.ComposeUiNode,
 * published to compiled code but internal to Kotlin source) for the compiled-form bodies of this package.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeUiNode {
    private ComposeUiNode() {}

    public static final Object Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
    public static final Function0 Constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
    public static final Function2 SetModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetResolvedCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** Writes the measure policy and the composition locals into the node being emitted; returns the key-hash setter. */
    public static Function2 setPolicyAndLocals(Object companion, Composer composer, MeasurePolicy policy, Composer sameComposer, CompositionLocalMap locals) {
        Updater.set_impl(composer, policy, SetMeasurePolicy);
        Updater.set_impl(sameComposer, locals, SetResolvedCompositionLocals);
        return SetCompositeKeyHash;
    }

    /** Stores the composite key hash in the node (caller checks inserting or changed). */
    public static void setKeyHash(int hash, Composer composer, int sameHash, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(sameHash), setter);
    }
}
