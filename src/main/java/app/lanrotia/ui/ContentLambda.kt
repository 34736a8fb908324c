/*
 * Supplies the composable bodies for several small icon slots; kind picks which one runs when the
 * instance is invoked. Kinds 0, 2, 3 and 4, and every value outside 0 to 4, each draw an
 * EditTextField of a fixed size. Its click action is remembered in its own replace group and built
 * from expandedState. These branches differ in trace key, size, group key and how the action is
 * built. Kind 1 instead draws an icon and a label through StateUtils, both chosen from
 * expandedState, so it recomposes whenever that state flips. Every branch can skip its body when
 * the change flags allow it.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composer
import app.lanrotia.ui.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import app.locale.LocaleText
import app.resource.loadPainter
import app.theme.AppColors
import app.ui.tool.StateToggleAction
import app.lanrotia.ui.ClearTextIcon as EditTextField
import helpers.RememberedActions
import kotlin.jvm.internal.Lambda

/**
 * kind is a val, so an instance always takes the same branch. expandedState is read directly only
 * by kind 1; the other kinds only hand it to the builders of their click actions.
 */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val expandedState: MutableState<Boolean>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Only the bits of i1 under mask 11 are tested. For example, i1 = 2 with composer.skipping
     * true skips the body, while i1 = 0 or 3 always runs it.
     */
    override fun invoke(composer: Composer, i1: Int) {
        when (kind) {
            0 -> {
                if ((i1 and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Each traceEventStart is paired with a traceEventEnd under the same check at the
                // end of the branch. The numeric key and the label only identify the section in
                // traces.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1198889536,
                        i1,
                        -1,
                        "com.galterel.shufa.ui.lanrotia.KanwuBottomDialog.<anonymous>.<anonymous>.<anonymous> (SingleActivity.kt:295)"
                    )
                }
                val size = Dp(20f)
                // The click action lives in a replace group with a fixed key, so its slot is found
                // at the same position on each pass. On first composition the slot holds
                // Composer.Empty and RememberedActions builds the action from expandedState and
                // the composer; after that, the stored value is reused.
                composer.startReplaceGroup(-1839803149)
                val remembered = composer.rememberedValue()
                val startRestartGroup = (
                    if (remembered === Composer.Empty) {
                        RememberedActions.stateAction(26, expandedState, composer)
                    } else {
                        remembered
                    }
                ) as () -> Unit
                // Closes the group opened above before EditTextField is emitted, so the icon is
                // not nested inside the remember group.
                composer.endReplaceGroup()
                EditTextField(size, startRestartGroup, composer, 54, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            1 -> {
                // Unlike the other kinds, a skip does not return early; the whole body, including
                // the trace end, sits in the else branch.
                if ((i1 and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            463631804,
                            i1,
                            -1,
                            "com.galterel.shufa.ui.lanrotia.OverflowMenu.<anonymous>.<anonymous>.<anonymous> (WorkActivity.kt:231)"
                        )
                    }
                    // The two branches open replace groups with different keys, so flipping
                    // expandedState swaps the painter's slots instead of reusing the other icon's.
                    // The single endReplaceGroup after loadPainter closes whichever group was
                    // opened.
                    val iconId: Int
                    if (expandedState.value) {
                        composer.startReplaceGroup(131340865)
                        iconId = 2131165351
                    } else {
                        composer.startReplaceGroup(131342177)
                        iconId = 2131165456
                    }
                    val painter: Painter = loadPainter(iconId, composer)
                    composer.endReplaceGroup()
                    // The label pair is chosen from the same expandedState value as the icon, so
                    // icon and text always switch together; LocaleText.pick selects one of the two
                    // strings.
                    val simplified: String
                    val traditional: String
                    if (expandedState.value) {
                        simplified = "\u9690\u85cf\u7f29\u7565\u56fe"
                        traditional = "\u96b1\u85cf\u7e2e\u7565\u5716"
                    } else {
                        simplified = "\u663e\u793a\u7f29\u7565\u56fe"
                        traditional = "\u986f\u793a\u7e2e\u7565\u5716"
                    }
                    // The icon, the label and a color produced through composeValue from
                    // AppColors.of(3) go to StateUtils with two zero floats; the trailing integers
                    // are passed as they stand.
                    StateUtils(
                        painter,
                        LocaleText.pick(simplified, traditional),
                        composeValue(composer) { AppColors.of(3) },
                        0.0f,
                        0.0f,
                        composer,
                        8,
                        24
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            2 -> {
                if ((i1 and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        254940154,
                        i1,
                        -1,
                        "com.galterel.shufa.ui.dashboard.FeedbackActivity.ActivityContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FeedbackActivity.kt:176)"
                    )
                }
                // The only kind drawn at 24 dp; every other EditTextField branch uses 20 dp.
                val size = Dp(24f)
                composer.startReplaceGroup(223309954)
                val remembered = composer.rememberedValue()
                // Follows the same remember pattern as kind 0, but uses stateCallback and its own
                // group key. Kinds 2, 3 and 4 pass stateCallback different integers: 9, 10 and 27.
                val startRestartGroup2 = (
                    if (remembered === Composer.Empty) {
                        RememberedActions.stateCallback(9, expandedState, composer)
                    } else {
                        remembered
                    }
                ) as () -> Unit
                composer.endReplaceGroup()
                EditTextField(size, startRestartGroup2, composer, 54, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            3 -> {
                if ((i1 and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1873555234,
                        i1,
                        -1,
                        "com.galterel.shufa.ui.dashboard.FeedbackActivity.ActivityContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FeedbackActivity.kt:231)"
                    )
                }
                val size = Dp(20f)
                composer.startReplaceGroup(-1077318812)
                val remembered = composer.rememberedValue()
                val startRestartGroup3 = (
                    if (remembered === Composer.Empty) {
                        RememberedActions.stateCallback(10, expandedState, composer)
                    } else {
                        remembered
                    }
                ) as () -> Unit
                composer.endReplaceGroup()
                EditTextField(size, startRestartGroup3, composer, 54, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            4 -> {
                if ((i1 and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -495580620,
                        i1,
                        -1,
                        "com.galterel.shufa.ui.tool.JfConverterContent.<anonymous>.<anonymous>.<anonymous> (JfConverterActivity.kt:209)"
                    )
                }
                val size = Dp(20f)
                composer.startReplaceGroup(-420531258)
                val remembered = composer.rememberedValue()
                val startRestartGroup4 = (
                    if (remembered === Composer.Empty) {
                        RememberedActions.stateCallback(27, expandedState, composer)
                    } else {
                        remembered
                    }
                ) as () -> Unit
                composer.endReplaceGroup()
                EditTextField(size, startRestartGroup4, composer, 54, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            else -> {
                // Reached for any kind outside 0 to 4, negative values included.
                if ((i1 and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -2099754995,
                        i1,
                        -1,
                        "com.galterel.shufa.ui.tool.JiziPage.JiziTextContent.<anonymous>.<anonymous> (JiziPage.kt:664)"
                    )
                }
                val size = Dp(20f)
                composer.startReplaceGroup(581694657)
                var remembered = composer.rememberedValue()
                // Here the new StateToggleAction is stored explicitly with updateRememberedValue.
                // Later passes therefore get the same instance back, and EditTextField receives an
                // unchanged action.
                if (remembered === Composer.Empty) {
                    remembered = StateToggleAction(6, expandedState)
                    composer.updateRememberedValue(remembered)
                }
                val startRestartGroup5 = remembered as () -> Unit
                composer.endReplaceGroup()
                EditTextField(size, startRestartGroup5, composer, 54, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }
    }
}
