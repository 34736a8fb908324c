/*
 * Defines one lambda class whose constant index picks what it does, either reading a Material
 * theme color or emitting one piece of composable UI, and the companion holds 30 shared instances,
 * indices 0 through 29. A caller invokes an instance with a Composer and a changed-flags number.
 * The generic invoke sends color indices to the color readers and every other index to the Unit
 * overload, which runs Content. All of these paths go through callComposable, so they must run
 * during composition with a live composer.
 */
package app.ui.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import widget.ComponentCategory
import widget.ComposableContent
import app.preview.PreparePreview
import app.resource.NormalHorizontalDivider
import app.resource.UiHelper
import app.ui.compose.invokeSlot
import app.ui.dashboard.VipContent as VipPage
import app.theme.AppColors
import app.ui.tool.JfConvertTextColumn as JfConvertPage
import app.ui.home.CalligrapherPage
import app.ui.home.StrokeList as FilterBar
import app.ui.home.StructureList as FilterSheet
import app.ui.home.HomePage
import app.ui.home.PreviewComposables
import app.ui.home.RadicalList as RadicalFilter
import app.ui.tool.JianhuaziPage
import app.ui.tool.JiziPage as JiziPageScreen
import app.ui.tool.kxResultView as KangxiDictPage
import com.galterel.shufa.ui.dashboard.VipViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JfConvertViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.ui.tool.KangxiViewModel
import kotlin.jvm.internal.Lambda

/**
 * Lambda(2) declares an arity of two, matching Function2. The index is fixed at construction and
 * is the only state, so an instance behaves the same on every call.
 */
class ComposableSingletonLambda(private val index: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Both branches yield surfaceContainer, so the result does not depend on the index. It reads
     * MaterialTheme, so it only works inside a composition.
     */
    fun containerColor(composer: Composer, changed: Int): Color = callComposable(composer, changed) {
        when (index) {
            2, 4 -> MaterialTheme.colorScheme.surfaceContainer
            else -> MaterialTheme.colorScheme.surfaceContainer
        }
    }

    /**
     * Traced: index 3 or 6 gives surfaceContainer, 5 gives surface, and any other index, such as
     * 7, gives surfaceVariant.
     */
    fun backgroundColor(composer: Composer, changed: Int): Color = callComposable(composer, changed) {
        when (index) {
            3, 6 -> MaterialTheme.colorScheme.surfaceContainer
            5 -> MaterialTheme.colorScheme.surface
            else -> MaterialTheme.colorScheme.surfaceVariant
        }
    }

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException. Indices 2 and
     * 4 return a Color from containerColor and indices 3, 5, 6 and 7 return one from
     * backgroundColor. Every other index goes to the typed overload and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            2, 4 -> containerColor(p1 as Composer, (p2 as Number).toInt())
            3, 5, 6, 7 -> backgroundColor(p1 as Composer, (p2 as Number).toInt())
            else -> invoke(p1 as Composer, (p2 as Number).toInt())
        }
    }

    /**
     * The generic invoke reaches this overload because its arguments are cast to Composer and Int,
     * and overload resolution prefers this more specific signature to invoke(Any?, Any?).
     */
    fun invoke(composer: Composer, changed: Int) {
        callComposable(composer, changed) { Content() }
    }

    /**
     * Emits the UI for the index. In the page branches PreparePreview runs before a fresh view
     * model is built and handed to the page, and each call creates a new view model.
     */
    @Composable
    private fun Content() {
        when (index) {
            0 -> Text(
                UiHelper.localize("delete_account"),
                color = MaterialTheme.colorScheme.error,
                fontSize = 16.sp
            )
            1 -> {
                PreparePreview()
                VipPage(VipViewModel())
            }
            8 -> {
                PreparePreview()
                CalligrapherPage(HomeViewModel())
            }
            9 -> Surface { invokeSlot(PreviewComposables.previewLambdaA) }
            10 -> NormalHorizontalDivider()
            11 -> {
                // remember keeps the same ComposableContent across recompositions at this call
                // site. The child gets the held value rather than the state holder.
                val state = remember { mutableStateOf(ComposableContent()) }
                FilterBar(state.value)
            }
            12 -> {
                val state = remember { mutableStateOf(ComposableContent()) }
                FilterSheet(state.value)
            }
            13 -> {
                // Filter preset with a radical already selected
                val state = remember {
                    // The content is filled with a Radical entry inside remember, so the preset is
                    // applied once per call site and not on every recomposition.
                    mutableStateOf(ComposableContent().apply { put(ComponentCategory.Radical, "\u4e5b") })
                }
                RadicalFilter(state.value)
            }
            14 -> {
                PreparePreview()
                HomePage(HomeViewModel())
            }
            15 -> {
                PreparePreview()
                KangxiDictPage(KangxiViewModel())
            }
            // These indices emit nothing, so invoking them leaves the composition unchanged.
            16, 17, 19, 22, 23, 24, 25, 26, 27, 28 -> {
                // empty content
            }
            18 -> Text(
                UiHelper.localize("kanwu"),
                color = AppColors.byIndex(0),
                fontSize = 16.sp
            )
            20 -> JfConvertPage(JfConvertViewModel())
            21 -> {
                PreparePreview()
                JianhuaziPage(JhzViewModel())
            }
            else -> {
                // This branch handles index 29 and also any index that no other branch names,
                // including out-of-range ones.
                PreparePreview()
                JiziPageScreen(JiziPageViewModel())
            }
        }
    }

    // Runs a composable body with an explicit composer, the way the Compose runtime calls composable lambdas
    @Suppress("UNCHECKED_CAST")
    private fun <T> callComposable(composer: Composer, changed: Int, body: @Composable () -> T): T =
        (body as (Composer, Int) -> T).invoke(composer, changed)

    /**
     * Each instance is built once and shared. Fields marked JvmField are plain static fields for
     * Java callers, while the rest are reached through companion getters.
     */
    companion object {
        @JvmField val deleteAccountLabel = ComposableSingletonLambda(0)
        @JvmField val vipPageContent = ComposableSingletonLambda(1)
        val privacyContainerColor = ComposableSingletonLambda(2)
        val privacyBackgroundColor = ComposableSingletonLambda(3)
        val recommendContainerColor = ComposableSingletonLambda(4)
        val recommendSurfaceColor = ComposableSingletonLambda(5)
        val settingsContainerColor = ComposableSingletonLambda(6)
        val vipVariantColor = ComposableSingletonLambda(7)
        val calligrapherPageContent = ComposableSingletonLambda(8)
        val calligrapherSurface = ComposableSingletonLambda(9)
        val filterViewsSpacer = ComposableSingletonLambda(10)
        val filterViewsFirstState = ComposableSingletonLambda(11)
        val filterViewsSecondState = ComposableSingletonLambda(12)
        val radicalFilterState = ComposableSingletonLambda(13)
        val homePageContent = ComposableSingletonLambda(14)
        @JvmField val dictKangxiContent = ComposableSingletonLambda(15)
        @JvmField val dictEmptyPreviewOne = ComposableSingletonLambda(16)
        @JvmField val dictEmptyPreviewTwo = ComposableSingletonLambda(17)
        @JvmField val dictKanwuLabel = ComposableSingletonLambda(18)
        @JvmField val dictEmptyPreviewThree = ComposableSingletonLambda(19)
        @JvmField val jfConverterContent = ComposableSingletonLambda(20)
        @JvmField val jianhuaziContent = ComposableSingletonLambda(21)
        @JvmField val jianhuaziPreviewOne = ComposableSingletonLambda(22)
        @JvmField val jianhuaziPreviewTwo = ComposableSingletonLambda(23)
        @JvmField val jianhuaziPreviewThree = ComposableSingletonLambda(24)
        @JvmField val jiziPreviewOne = ComposableSingletonLambda(25)
        @JvmField val jiziPreviewTwo = ComposableSingletonLambda(26)
        @JvmField val jiziPreviewThree = ComposableSingletonLambda(27)
        @JvmField val jiziPreviewFour = ComposableSingletonLambda(28)
        @JvmField val jiziPageContent = ComposableSingletonLambda(29)
    }

}
