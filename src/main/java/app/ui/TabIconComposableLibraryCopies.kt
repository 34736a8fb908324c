// The compiled (explicit-composer) form of the bottom-tab icon, moved out of TabIconComposable.kt: it calls
// Compose's internal node helpers and nothing constructs it; the tab bar uses the TabIconComposable composable
// (TabIcon.kt).
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.resource.UiHelper
import app.resource.loadPainter
import app.theme.ColorFilters
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/**
 * Draws a tab icon in a Column. icon must be an Int drawable id or an ImageVector; any other type
 * fails the cast.
 */
class TabIconComposable(
    @JvmField val icon: Any,
    @JvmField val iconSize: Float,
    @JvmField val iconPadding: Float,
    @JvmField val tint: Long,
    @JvmField val tab: TabItem,
    @JvmField val animated: Boolean,
    @JvmField val bounce: State<*>,
    @JvmField val rotation: State<*>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Masked bits equal to 2 mean no argument changed and the call is not forced. If the
        // composer can skip, the whole group is reused.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1233200868, changed, -1,
                    "com.galterel.shufa.MainActivity.TabView.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:320)")
            }
            val companion = Modifier
            val top = Arrangement.Top
            val start = Alignment.Start
            // Column node setup
            val policy = columnMeasurePolicy(top, start, composer, 0)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(companion)
            val companion1 = ComposeUiNode.Companion
            val constructor = companion1.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; later recompositions reuse the existing
            // one.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer1 = composer
            val setCompositeKeyHash = androidx.activity.a.g(companion1, composer1, policy, composer1, currentCompositionLocalMap)
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                androidx.activity.a.y(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer1).set(modifier, companion1.SetModifier)
            composer.startReplaceGroup(-141193797)
            if (isTraceInProgress()) {
                traceEventStart(-141193797, 0, -1,
                    "com.galterel.shufa.MainActivity.TabView.<anonymous>.<anonymous>.iconImage (MainActivity.kt:281)")
            }
            if (icon is Int) {
                // drawable resource icon
                composer.startReplaceGroup(-94828268)
                val painter = loadPainter(icon, composer)
                var modifier1 = companion.size(Dp(iconSize)).padding(Dp(iconPadding))
                if (animated) {
                    // For example, a value of 0.2 adds |0.2 - 0.5| * 1.5 = 0.45 dp. Exactly 0, 1
                    // or 0.5 adds nothing.
                    val floatValue = (bounce.value as Number).toFloat()
                    modifier1 = modifier1.padding(
                        Dp(if (floatValue == 1.0f || floatValue == 0.0f) 0.0f else abs(floatValue - 0.5f) * 1.5f)
                    )
                }
                val filter = ColorFilters.tint(tint)
                Image(painter, UiHelper.localize(tab.label), modifier1, null, null, 0.0f, filter, composer, 8, 56)
            } else {
                // vector icon
                composer.startReplaceGroup(-94076828)
                val vector = icon as ImageVector
                // Rotation applies only when animated; otherwise the icon stays at 0 degrees.
                val modifier1 = companion.size(Dp(iconSize)).padding(Dp(iconPadding))
                    .rotate(if (animated) (rotation.value as Number).toFloat() else 0.0f)
                val filter = ColorFilters.tint(tint)
                Image(vector, UiHelper.localize(tab.label), modifier1, null, null, 0.0f, filter, composer, 0, 56)
            }
            composer.endReplaceGroup()
            // Closes the trace section opened for iconImage.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            if (androidx.activity.a.B(composer)) {
                traceEventEnd()
            }
        }
    }
}
