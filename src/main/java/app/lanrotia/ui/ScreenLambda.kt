/*
 * Supplies the bodies of several composable lambdas through one class: a ScreenLambda holds a
 * captured target and a kind number, and the three-argument invoke routes each kind to the
 * AnimatedVisibilityScope overload, to itemContent, to an inline search placeholder, or to a
 * builder for a clickable modifier. Each branch casts target to the type its kind expects, so the
 * kind and target given at construction must match or the cast throws. List and table branches
 * read data from the target and pass it, with the composer, to helper functions. VariantItems and
 * runComposable serve the kinds that compose their body inline.
 */
package app.lanrotia.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.JianhuaziCollection
import com.galterel.shufa.data.JianhuaziTable
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.WordEntry
import app.lanrotia.ui.ScreenLambdaTargets as DictViewsKt
import app.lanrotia.ui.ScreenLambdaTargets as JianhuaziViewsKt
import dict.VariantGlyphRow
import app.lanrotia.ui.ScreenLambdaTargets as WrapLayout
import app.lanrotia.ui.ScreenLambdaTargets as HomePageKt
import app.lanrotia.ui.ScreenLambdaTargets as SingleActivityKt
import kotlin.jvm.internal.Lambda
import app.locale.CoroutineBuilders
import app.locale.LocaleText
import app.lanrotia.lambdas.LanrotiaImageMatch
import app.lanrotia.ui.ScreenLambdaTargets as ColorSchemeHelper
import app.lanrotia.ui.ScreenLambdaTargets as Spacing

/** Runs a composable body with an explicit composer, the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun <R> runComposable(composer: Composer, content: @Composable () -> R): R =
    (content as (Composer, Int) -> R)(composer, 0)

/** Variant entries, alternating background, with a gap between entries. */
@Composable
private fun VariantItems(entries: List<WordEntry>) {
    // Each entry forms one card, and the index drives both the colour choice and the trailing
    // separator, so the order of entries is the order shown.
    for ((index, w) in entries.withIndex()) {
        // Even indices use surface and odd ones use background, so entries 0, 1, 2 come out
        // surface, background, surface.
        val cardColor =
            if (index % 2 == 0) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.background
        Column(Modifier.background(cardColor).padding(horizontal = 10.dp, vertical = 5.dp)) {
            Row(
                Modifier.padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label text is passed as a simplified and a traditional form to
                // LocaleText.pick, and the same pattern recurs for every label below.
                DictViewsKt.sectionLabel(
                    LocaleText.pick("正体字", "正體字"),
                    currentComposer
                )
                horizontalSpacer(5.dp)
                Text(
                    w.word,
                    color = ColorSchemeHelper.emphasisColor(MaterialTheme.colorScheme, currentComposer),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // The two lists are handled the same way, and an empty one produces no gap, row or
            // label at all.
            arrayOf(w.sections, w.examples).forEach { sec ->
                if (sec.isNotEmpty()) {
                    Spacing.gap(10.dp, currentComposer, 6, 0)
                    Row(
                        Modifier.padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The first list holds the Taiwan dictionary forms, the second the Tripitaka Koreana ones.
                        val taiwan = sec == w.sections
                        DictViewsKt.sectionLabel(
                            if (taiwan) LocaleText.pick("台湾字典", "臺灣字典")
                            else LocaleText.pick("高丽藏异体", "高麗藏異體"),
                            currentComposer
                        )
                        // The context is read here, in composition, so it can be captured by
                        // VariantGlyphRow, which is built outside any composable scope.
                        val context = LocalContext.current
                        // The nulls and zero floats are passed positionally for optional layout
                        // parameters. The glyph content is wrapped with rememberComposableLambda
                        // under a fixed key, so the same lambda instance is reused across
                        // recompositions.
                        WrapLayout.wrapRow(
                            null,
                            0.0f,
                            0.0f,
                            null,
                            null,
                            rememberComposableLambda(926780983, true, VariantGlyphRow(sec, w, taiwan, context)),
                            currentComposer,
                            196608,
                            31
                        )
                    }
                }
            }
        }
        // This draws a separator after every entry except the last, so three entries get
        // separators after entries 0 and 1 only.
        if (index != CoroutineBuilders.lastIndex(entries)) {
            Spacing.gap(0.dp, currentComposer, 0, 1)
        }
    }
}

/**
 * Shared body for several screen lambdas: [kind] selects which one runs and
 * [target] is the value it captured.
 */
class ScreenLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * This handles every kind that invoke routes here. Kind 10 has no branch of its own and falls
     * into the final else, and scope and changed are accepted but not read.
     */
    fun itemContent(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        when (this.kind) {
            2 -> {
                val match = target as LanrotiaImageMatch
                // The header receives the match's work, the number of its images and its collapse
                // value.
                LanrotiaImageCard.matchHeader(
                    match.work,
                    match.images.size,
                    match.collapse,
                    0.0f,
                    composer,
                    0,
                    8
                )
            }
            3 -> {
                val activity = target as SingleActivity
                SingleActivityKt.thumbnailRow(
                    6.dp,
                    80.dp,
                    activity.model().pages,
                    CloseClickHandler(activity),
                    composer,
                    566,
                    0
                )
            }
            4 -> {
                HomePageKt.workCard(target as LanrotiaWork, composer, 8)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = target as List<WordEntry>
                // The variant list is composed inline through runComposable rather than by a
                // helper that takes the composer.
                runComposable(composer) { VariantItems(entries) }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val cStats = target as Map<*, List<SimplifiedChineseItem>>
                // Simplified counts one per item across all groups in the map, while traditional
                // adds each item's charCount of cht. Groups of 2 and 3 items give 5 simplified,
                // plus however many characters their cht values hold.
                val cstats = arrayOf(
                    Pair(LocaleText.pick("简化字", "簡化字"), cStats.values.sumOf { fg -> fg.size }),
                    Pair(LocaleText.pick("繁体字", "繁體字"), cStats.values.sumOf { fg -> fg.sumOf { CoroutineBuilders.charCount(it.cht) } }),
                )
                JianhuaziViewsKt.countTable(cstats.toList(), composer, 0)
            }
            8 -> {
                val cc = target as JianhuaziTable
                // This is the same two-row count as kind 7, summed over the table's collections
                // instead of map values. Collections with 3 and 2 zis give 5 simplified.
                val cc1 = arrayOf(
                    Pair(LocaleText.pick("简化字", "簡化字"), cc.collections.sumOf { c -> c.zis.size }),
                    Pair(LocaleText.pick("繁体字", "繁體字"), cc.collections.sumOf { c -> c.zis.sumOf { CoroutineBuilders.charCount(it.cht) } })
                )
                JianhuaziViewsKt.countTable(cc1.toList(), composer, 0)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val simplifyCharDict = target as ArrayList<JianhuaziCollection>
                // This reaches kind 10, whose target is a list of collections, and it counts the
                // same way as kind 8.
                val cstats = arrayOf(
                    Pair(LocaleText.pick("简化字", "簡化字"), simplifyCharDict.sumOf { it.zis.size }),
                    Pair(LocaleText.pick("繁体字", "繁體字"), simplifyCharDict.sumOf { c -> c.zis.sumOf { CoroutineBuilders.charCount(it.cht) } })
                )
                val statsList = cstats.toList()
                JianhuaziViewsKt.countTable(statsList, composer, 0)
            }
        }
    }

    /**
     * The return value is Unit for every kind except the last branch, which returns the Modifier
     * it built. Each branch casts p1 to a different type, so callers must pass arguments that fit
     * the kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (this.kind) {
        0, 1, 9 -> {
            invoke(
                p1 as AnimatedVisibilityScope,
                p2 as Composer,
                (p3 as Number).toInt()
            )
        }

        // p3 arrives as a boxed number and is converted before the call, even though itemContent
        // does not read it.
        2, 3, 4, 6, 7, 8, 10 -> {
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            this.itemContent(scope, composer, changed)
        }

        // Here p1 is the collapsed flag and p3 is ignored.
        5 -> {
            val collapsed = (p1 as Boolean)
            val composer = (p2 as Composer)
            runComposable(composer) {
                // The placeholder shows whenever the field is expanded, and when collapsed it
                // shows only if the search text is empty. A collapsed placeholder is drawn at half
                // alpha, an expanded one at full alpha.
                if (!collapsed || (target as BaseDictViewModel).searchText.value.isEmpty()) {
                    val placeholder = LocaleText.pick("请输入汉字进行查询", "請輸入漢字進行查詢")
                    Text(
                        text = placeholder,
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                            alpha = (if (collapsed) 0.5f else 1.0f)
                        ),
                    )
                }
            }
        }

        else -> {
            // This serves kind 11 and any other kind not listed above. It returns p1 with a click
            // handler added that runs the captured function.
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            @Suppress("UNCHECKED_CAST")
            val onClick = target as () -> Unit
            runComposable(composer) {
                // remember keeps one interaction source across recompositions of this call, so the
                // clickable is not given a new one on every pass.
                val interactionSource = remember { MutableInteractionSource() }
                // Setting indication to null means no visual press feedback is drawn for this
                // click.
                modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
            }
        }
    }

    /**
     * This serves kinds 0, 1 and 9. Kind 9, like any other kind that reaches the else branch,
     * expects target to be a JiziActivity, and scope and changed are not read.
     */
    fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (this.kind) {
            // Kinds 0 and 1 differ only in which view model target holds. Both are used as
            // BaseLanrotiaViewModel and their entries value is passed as a plain list.
            0 -> {
                val model: BaseLanrotiaViewModel = target as LanrotiaMainViewModel
                LanrotiaImageCard.entryList(
                    model,
                    model.entries.value as List<*>,
                    composer,
                    72
                )
            }
            1 -> {
                val model: BaseLanrotiaViewModel = target as LanrotiaViewModel
                LanrotiaImageCard.entryList(
                    model,
                    model.entries.value as List<*>,
                    composer,
                    72
                )
            }
            else -> {
                (target as JiziActivity).resultPanel(composer, 8)
            }
        }
    }
}
