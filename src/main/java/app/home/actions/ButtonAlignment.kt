package app.home.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.verticalSpacer
import app.locale.LocaleText

/**
 * Composable bodies the Java lambda holders of the works and single screens wrap once at class
 * load (ComposeLambdaCache, ListSpacers, SingleComposables, AnalyzeComposables).
 */
object ButtonAlignment {
    /** Texts of the work page's overflow menu (ListContent type 3, through MenuTextSlots). */
    @JvmField
    val titleLambda: @Composable () -> Unit = { Text(LocaleText.pick("碑帖信息", "碑帖信息")) }

    @JvmField
    val itemLambda: @Composable () -> Unit = { Text(LocaleText.pick("单字", "單字")) }

    @JvmField
    val resultLambda: @Composable () -> Unit = { Text(LocaleText.pick("分析", "分析")) }

    @JvmField
    val workActivityLambda: @Composable () -> Unit = { Text(LocaleText.pick("设置", "設置")) }

    /** A list item that only leaves a 20dp gap. */
    @JvmField
    val spacerLambda: @Composable LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }

    /**
     * Slots of the single and single-analysis screens that no screen reads; they draw nothing.
     */
    @JvmField val singlePageLambda1: @Composable () -> Unit = {}
    @JvmField val singlePageLambda2: @Composable () -> Unit = {}
    @JvmField val singlePageLambda3: @Composable () -> Unit = {}
    @JvmField val singlePageLambda4: @Composable () -> Unit = {}
    @JvmField val singlePageLambda6: @Composable () -> Unit = {}
    @JvmField val singlePageLambda7: @Composable () -> Unit = {}
    @JvmField val singlePageLambda8: @Composable () -> Unit = {}
    @JvmField val singlePageLambda9: @Composable () -> Unit = {}
    @JvmField val singleAnalyzeLambda1: @Composable () -> Unit = {}
    @JvmField val singleAnalyzeLambda5: @Composable () -> Unit = {}
    @JvmField val singleAnalyzeLambda8: @Composable () -> Unit = {}
}
