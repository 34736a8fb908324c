/*
 * Turns one object into a two-argument function whose behaviour is chosen by `index`, with
 * `target` supplying the data that branch needs. For indices 0 through 22, `invoke(Any?, Any?)`
 * passes a Composer and change flags to the private `content` lambda, and `Content()` then casts
 * `target` to the type that index expects and draws that screen or widget. Index 23 instead treats
 * `target` as a flow `SafeCollector` and folds one coroutine context element into an Int count. A
 * `target` of the wrong type for its index fails with a ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // kind 23 reads kotlinx SafeCollector/ScopeCoroutine internals
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import app.ui.dashboard.VipPackageCard
import kotlin.math.abs

import com.galterel.shufa.MainActivity
import com.galterel.shufa.R
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.ui.article.ArticleActivity
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.lanrotia.AllSingleActivity
import com.galterel.shufa.ui.lanrotia.AuthorActivity
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.PayActivity
import com.galterel.shufa.ui.dashboard.SettingsActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.dashboard.VipActivity
import com.galterel.shufa.ui.tool.DictActivity
import com.galterel.shufa.ui.tool.JfConverterActivity
import com.galterel.shufa.ui.tool.JianhuaziActivity
import com.galterel.shufa.ui.tool.PuzzleViewModel
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.PhoneVerifyActivity
import com.galterel.shufa.view.BaseComposeActivity
import com.galterel.shufa.view.BaseKeepComposeFragment

import app.ui.compose.ArticlePage
import app.lanrotia.ui.AllSinglesScreen
import app.lanrotia.ui.AppIconButton
import common.JfConverterScreen
import app.ui.dashboard.PayLambda
import app.ui.dashboard.SettingKey
import app.ui.dashboard.VipContent as VipScreen
import app.ui.dashboard.LanrotiaSettingsPage as beitieSettingsPage
import app.ui.dashboard.JiziSettingsPage as jiziSettingsPage
import app.ui.dashboard.LanguagePage as languagePage
import app.ui.dashboard.RotatePage as rotatePage
import app.ui.dashboard.SettingsPage as settingsPage
import app.view.compose.AppDialog
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.Job
import app.resource.UiHelper
import app.resource.annotatedStringFromHtml
import app.resource.loadPainter
import kotlinx.coroutines.internal.ScopeCoroutine
import app.theme.ThemeStyle
import app.theme.AppTheme as LirenTheme
import app.theme.AppColors
import app.ui.tool.JianhuaziPage
import app.ui.tool.PuzzleTabsLambda
import app.ui.tool.PuzzleLayout as PuzzleType
import app.ui.tool.variantView
import app.verify.FindbackScreen
import app.verify.LoginView

import java.util.ArrayList

/**
 * Each instance is fixed to a single branch, so the same class serves many call sites that differ
 * only in `target` and `index`.
 */
class ScreenContentLambda(val target: Any, val index: Int) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    // Indices 0..22 are composable contents, 23 folds a coroutine context element, the rest handle transform gestures.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index above 23 is rejected here, and only the composable path and the context fold
        // are reachable from this entry point.
        return when(index) {
            in 0..22 -> {
                // Here `p1` must be a Composer and `p2` any Number, which is narrowed to Int
                // change flags; the composable result is replaced with Unit.
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            // Index 23 returns the Int produced by the fold step below rather than Unit.
            23 -> invoke((p1 as Number).toInt(), p2 as CoroutineContext.Element)
            else -> throw IllegalArgumentException("ScreenContentLambda: no content for index $index")
        }
    }

    // Compose calls this object with a composer and change flags; the composable body is Content().
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The cast in `invoke(Composer, Int)` works because a composable lambda takes a Composer and
     * an Int of change flags at runtime.
     */
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        when(index) {
            0 -> LirenTheme(
                style = ThemeStyle.Default,
                content = { MainContent(target as MainActivity)() }
            )
            1 -> {
                // All three tabs are bound to the same shared state, and each has its own position
                // 0, 1 or 2.
                val selectedTab2 = target as MutableIntState
                TabItem(selectedTab2, 0, UiHelper.localize("privacy"))
                TabItem(selectedTab2, 1, UiHelper.localize("service_terms"))
                TabItem(selectedTab2, 2, UiHelper.localize("user_terms"))
            }
            2 -> {
                (target as @Composable () -> Unit)()
            }
            3 -> ArticlePage((target as ArticleActivity).articleViewModel)
            4 -> app.ui.compose.PdfNavigationBarContent(target as PdfActivity)
            5 -> AllSinglesScreen((target as AllSingleActivity).viewModel)
            6 -> (target as AuthorActivity).activityContent()
            7 -> {
                (target as WorkViewModel).handwritingMode.value.let {
                    AppIconButton(
                        icon = loadPainter(R.drawable.ic_hanzi_24),
                        contentDescription = UiHelper.localize(if(it) "handwriting_off" else "handwriting_on"),
                        tint = AppColors.tint(1),
                        paddingHorizontal = 17.dp
                    )
                }
            }
            8 -> (target as LanrotiaSettingsActivity).SettingsPage()
            9 -> with(target as PayActivity) {
                // The dialog is composed before the package card, and tapping the card invokes
                // `PayLambda` branch 0 on the same activity.
                AppDialog(dialog)
                VipPackageCard(vipPackage) { PayLambda(target, 0)() }
            }
            10 -> (target as SettingsActivity).type.let {
                // Keys other than the five listed draw nothing.
                when(it) {
                    SettingKey.Home -> settingsPage()
                    SettingKey.Language -> languagePage()
                    SettingKey.Jizi -> jiziSettingsPage()
                    SettingKey.SingleRotate -> rotatePage()
                    SettingKey.Lanrotia -> beitieSettingsPage()
                    else -> {}
                }
            }
            11 -> (target as UserActivity).activityContent()
            12 -> VipScreen((target as VipActivity).viewModel)
            // `currentViewModel()` is called again on every recomposition of this branch.
            13 -> variantView((target as DictActivity).currentViewModel())
            14 -> JfConverterScreen((target as JfConverterActivity).viewModel)
            15 -> JianhuaziPage((target as JianhuaziActivity).viewModel)
            16 -> with(target as SimplifiedChineseItem) {
                Text(
                    text = annotatedStringFromHtml(16.sp, explanation),
                    fontSize = 16.sp
                )
            }
            17 -> {
                // Bottom bar offering the puzzle types that fit the number of characters
                val model = target as PuzzleViewModel
                // `remember` keeps the `selectedType` object from the first composition, so later
                // recompositions reuse that same object even if the model's property changes.
                val selectedType = remember { model.selectedType }
                // The type list is rebuilt on each recomposition, starting from the basic types.
                val types = ArrayList<PuzzleType>()
                types.addAll(PuzzleType.BASIC_TYPES)
                val size = model.characters.size
                // With 8 characters, Duilian is added; with 6 (not above 6) or 7 (odd), it is not.
                if(size > 6 && size % 2 == 0) {
                    types.add(PuzzleType.Duilian)
                }
                // Doufang is offered only for exactly 4 characters, which never overlaps the
                // Duilian case.
                if(size == 4) {
                    types.add(PuzzleType.Doufang)
                }
                val contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                BottomNavigation(
                    backgroundColor = MaterialTheme.colorScheme.background,
                    contentColor = contentColor,
                    content = PuzzleTabsLambda(types, contentColor, selectedType) as @Composable RowScope.() -> Unit
                )
            }
            18 -> FindbackScreen((target as FindbackActivity).viewModel)
            19 -> LoginView((target as PhoneVerifyActivity).viewModel)
            // Here `target` is the text itself, drawn at 75% opacity of the surface-variant
            // colour.
            20 -> Text(
                text = target as String,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                fontSize = 16.sp
            )
            // Index 22, and any index outside 0..21 when `invoke(Composer, Int)` is called
            // directly, falls through to the fragment branch below.
            21 -> (target as BaseComposeActivity).ActivityContent()
            else -> (target as BaseKeepComposeFragment).setupContent()
        }
    }

    /**
     * This is one fold step over a coroutine context: `p1` is the running count and `p2` the
     * current element. It returns `p1 + 1` for a match and `Integer.MIN_VALUE` for a mismatch of a
     * non-Job element.
     */
    fun invoke(p1: Int, p2: CoroutineContext.Element): Int {
        val key = p2.key
        // The element is looked up under the same key in the collector's stored context, which may
        // be null.
        val element = (target as SafeCollector<*>).collectContext[key]
        // A Job may differ from the collector's Job, because a scope coroutine started inside the
        // collector has a Job of its own.
        if(key == Job) {
            val continuationInterceptorJob = element as Job?
            var containingJob: Job? = p2 as Job?
            while(containingJob != null) {
                // The walk climbs parents only while the Job is a ScopeCoroutine, and it stops as
                // soon as it reaches the collector's Job. For example, a scope coroutine whose
                // parent is the collector's Job matches after one step.
                if(containingJob == continuationInterceptorJob || containingJob !is ScopeCoroutine<*>) break
                containingJob = containingJob.parent
            }
            // If both Jobs are null, the count stays unchanged, because null is not counted as an
            // element. A Job that cannot be traced back to the collector's Job throws an
            // IllegalStateException instead.
            if(containingJob == continuationInterceptorJob) {
                if(continuationInterceptorJob != null) return p1 + 1
                else return p1
            } else error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $containingJob, expected child of $continuationInterceptorJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
        } else {
            // Non-Job elements must be the identical instance, not merely equal. For example,
            // starting from 2, a matching element gives 3.
            return if(p2 !== element) {
                Integer.MIN_VALUE
            } else {
                p1 + 1
            }
        }
    }

}
