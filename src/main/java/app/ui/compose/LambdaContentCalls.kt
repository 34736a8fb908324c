// columnMeasurePolicy is the foundation layout's published internal that inline Column calls.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calligraphy.Calligrapher
import app.lanrotia.ui.ColorState
import app.lanrotia.ui.IntroTextLambda
import app.lanrotia.ui.lanrotiaHeaderView
import app.locale.LocaleText
import app.resource.localize
import app.ui.dashboard.SettingsActions
import app.ui.home.SelectedBadge
import app.ui.home.avatarPainter
import app.ui.home.runWithComposer
import app.ui.tool.HbTxZiView
import coil.compose.AsyncImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.verify.PhoneViewModel
import image.thumbnailOf
import utils.DeviceUtil
import widget.GroupingMode

/*
 * What LambdaContent's compiled bodies call (explicit composer, $changed and $default masks), under
 * the old merged-class names its imports give them, each running the app's real composable or
 * action on the given composer.
 */

/** Runs [block] on [composer] and hands back its value (a composable read in compiled form). */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeValue(composer: Composer, block: @Composable () -> T): T {
    var result: Any? = null
    runWithComposer(composer) { result = block() }
    return result as T
}

/** The work list's pieces (LanrotiaPage's header, spacer, preview size and work image). */
internal object LambdaContentCalls {
    /** The side of a calligrapher's portrait in the intro card, in dp. */
    const val PreviewSize: Float = 75f

    /** A works group's sticky header: its name and count; a tap flips the group's collapsed flag. */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun AuthenticityDoubtTagHeader(text: String, count: Int, expanded: MutableState<*>, height: Float, composer: Composer, changed: Int, defaults: Int) =
        runWithComposer(composer) { lanrotiaHeaderView(text, count, expanded) }

    @Suppress("UNUSED_PARAMETER")
    fun verticalSpacer(height: Dp, composer: Composer, changed: Int) =
        runWithComposer(composer) { app.lanrotia.ui.verticalSpacer(height) }

    /** A work's cover filling the given box; a tap opens the work. */
    @Suppress("UNUSED_PARAMETER")
    fun lanrotiaImage(work: LanrotiaWork, viewModel: BaseLanrotiaViewModel, maxWidth: Int, maxHeight: Int, composer: Composer, changed: Int) =
        runWithComposer(composer) {
            AsyncImage(
                model = thumbnailOf(work),
                contentDescription = null,
                modifier = Modifier.size(maxWidth.pxToDp(), maxHeight.pxToDp()).clickable { viewModel.onClickWork(work) },
                contentScale = ContentScale.Fit,
            )
        }

    /** A simplified character's row (JianhuaziViews' HbTxZiView). */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun ZiView(item: SimplifiedChineseItem, showPinyinLabel: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        runWithComposer(composer) { HbTxZiView(item, showPinyinLabel) { onClick() } }

    /**
     * The intro overlay's dismiss and close actions (16, 17): both hide the overlay. The action is
     * stored in the composer's current slot, as the caller reads it back from there.
     */
    @Suppress("UNUSED_PARAMETER")
    fun rememberStateAction(kind: Int, shown: MutableState<Boolean>, composer: Composer): () -> Unit {
        val action: () -> Unit = { shown.value = false }
        composer.updateRememberedValue(action)
        return action
    }

    /** A calligrapher's portrait painter. */
    @Suppress("UNUSED_PARAMETER")
    fun painterFor(author: Calligrapher, composer: Composer, changed: Int): Painter = composeValue(composer) { avatarPainter(author) }

    /** The radical list's "selected" badge, faded in and out. */
    val badgeContent: @Composable AnimatedVisibilityScope.() -> Unit = { SelectedBadge() }

    /** Large screens (7 inches and up) get the narrower centred intro card. */
    fun isLargeScreen(): Boolean = DeviceUtil.isTablet()

    /** The intro card's close button text. */
    val introButtonContent: @Composable RowScope.() -> Unit = { Text(LocaleText.pick("关闭", "關閉")) }

    /** The analyze page's overflow menu texts (AnalyzeMenuAction 0..2). */
    val menuItem1: @Composable () -> Unit = { Text(LocaleText.pick("打开图片", "打開圖片")) }
    val menuItem2: @Composable () -> Unit = { Text(LocaleText.pick("保存图片", "保存圖片")) }
    val menuItem3: @Composable () -> Unit = { Text(LocaleText.pick("还原原图", "還原原圖")) }

    /** The dictionary's variant menu: the error report. */
    val variantMenuLabel: @Composable () -> Unit = { Text(LocaleText.pick("勘误", "勘誤")) }

    private fun Int.pxToDp(): Dp = (this / android.content.res.Resources.getSystem().displayMetrics.density).dp
}

/** The about page's overflow menu texts (SettingsActions 0..2): the About page's own text slots (隐私政策, 服务条款, 用户协议). */
internal object AboutMenuTexts {
    val item1: Any = app.ui.dashboard.DashboardComposables.lambda3
    val item2: Any = app.ui.dashboard.DashboardComposables.lambda4
    val item3: Any = app.ui.dashboard.DashboardComposables.lambda5
}

/** The about page's overflow menu actions: the settings actions of the same index. */
internal class AboutMenuAction(private val context: Context, private val expanded: MutableState<Boolean>, private val index: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = SettingsActions(context, expanded as MutableState<Any>, index).invoke()
}

/** LanrotiaSettingsActivity's menu: switch every work on (ActionLambda 9). */
internal object SettingsMenuTexts {
    val menuItem: @Composable () -> Unit = { Text(LocaleText.pick("全部开启", "全部開啟")) }
}

/** UserActivity's menu: delete the account (DeleteAccountAction 0). */
internal object UserMenuTexts {
    val menuItem: @Composable () -> Unit = { Text(localize("delete_account"), color = MaterialTheme.colorScheme.error) }
}

/** The analyze page's menu: 0 opens an image (primaryStyle), 1 saves the shown one (secondaryStyle), 2 back to the original image; then the menu closes. */
internal class AnalyzeMenuAction(private val model: AnalyzeViewModel, private val expanded: MutableState<Boolean>, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> model.primaryStyle()
            1 -> model.secondaryStyle()
            else -> model.originalBitmap.value?.let { original ->
                model.undoStack.clear()
                model.redoStack.clear()
                // as undo and redo do: shows the image, puts it on the history and rebuilds the filter outputs from it
                model.runAnalysis(original, false)
            }
        }
        model.updateUndoRedoState()
        expanded.value = false
    }
}

/** The search result's grouping menu entry (UiEventHandler 14 picks it). */
internal typealias SearchMenuAction = UiEventHandler

/** One grouping mode of the search result's menu, marked when it is the current one (compiled text slot). */
internal class SearchMenuItemText(
    private val index: Int,
    private val kind: Int,
    private val mode: GroupingMode,
    private val model: HomeViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runWithComposer(composer) {
        val current = model.dictionaryState.value == mode
        Text(
            text = (if (current) "✓ " else "") + mode.getChinese(),
            color = if (current) MaterialTheme.colorScheme.primary else Color.Unspecified,
        )
    }
}

/** The press-colour setter of clickableWithColor: stores the colour it is given in the ColorState. */
internal class ValueLambda(private val colors: ColorState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        colors.colorState.value = Color((value as Long).toULong())
    }
}

/** The intro text as a compiled slot body, so it can sit in a ComposableLambda. */
private class IntroTextBody(private val intro: IntroTextLambda) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runWithComposer(composer) { intro() }
}

internal fun rememberComposableLambda(key: Int, tracked: Boolean, block: IntroTextLambda, composer: Composer, changed: Int): ComposableLambda =
    rememberComposableLambda(key, tracked, IntroTextBody(block) as Any, composer, changed)

/** PhoneViewModel's fields under the names the login button reads. */
internal val PhoneViewModel.verifyRequired get() = needsVerification
internal val PhoneViewModel.account get() = userName

// Compiled forms of library composables and theme reads.

@Suppress("ObjectPropertyName")
internal val MaterialTheme.`$stable`: Int get() = 0

@Suppress("ObjectPropertyName")
internal val ButtonDefaults.`$stable`: Int get() = 0

@Suppress("UNUSED_PARAMETER")
internal fun MaterialTheme.getColorScheme(composer: Composer, changed: Int): ColorScheme = composeValue(composer) { MaterialTheme.colorScheme }

@Suppress("UNUSED_PARAMETER")
internal fun MaterialTheme.getShapes(composer: Composer, changed: Int): Shapes = composeValue(composer) { MaterialTheme.shapes }

@Suppress("UNUSED_PARAMETER")
internal fun ButtonDefaults.buttonColors(composer: Composer, changed: Int): ButtonColors = composeValue(composer) { ButtonDefaults.buttonColors() }

@Suppress("UNUSED_PARAMETER")
internal fun compiledRememberScrollState(initial: Int, composer: Composer, changed: Int, defaults: Int) =
    composeValue(composer) { androidx.compose.foundation.rememberScrollState(initial) }

@Suppress("UNUSED_PARAMETER")
internal fun compiledColumnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    composeValue(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }

/** foundation Image; bits 3, 5 and 6 of [defaults] leave alignment, alpha and colour filter at their defaults. */
@Suppress("UNUSED_PARAMETER")
internal fun compiledImage(
    painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale,
    alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
) = runWithComposer(composer) {
    androidx.compose.foundation.Image(
        painter, contentDescription, modifier,
        if (defaults and 8 != 0) Alignment.Center else alignment ?: Alignment.Center,
        contentScale,
        if (defaults and 32 != 0) 1f else alpha,
        if (defaults and 64 != 0) null else colorFilter,
    )
}

@Suppress("UNUSED_PARAMETER")
internal fun compiledSelectionContainer(modifier: Modifier?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
    runWithComposer(composer) { SelectionContainer(modifier ?: Modifier) { invokeSlot(content) } }

/** material3 Button; mask 356 leaves enabled, elevation, border and interaction source at their defaults. */
@Suppress("UNUSED_PARAMETER")
internal fun compiledButton(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues, interactionSource: MutableInteractionSource?,
    content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
) = runWithComposer(composer) {
    androidx.compose.material3.Button(
        onClick = onClick, modifier = modifier, enabled = if (defaults and 4 != 0) true else enabled,
        shape = shape, colors = colors, contentPadding = contentPadding, content = content,
    )
}

@Suppress("UNUSED_PARAMETER")
internal fun compiledAnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
    content: @Composable AnimatedVisibilityScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
) = runWithComposer(composer) {
    androidx.compose.animation.AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", content)
}
