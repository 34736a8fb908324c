package app.ui.tool

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.LocaleUtil as AppLocaleUtil
import app.view.compose.autoColumnGrid as gridOf
import widget.ActionHandler

/** The window width in dp, measured in composition; the tools tab lays its icon grids out in it. */
@Composable
fun availableWidth(): Float = LocalConfiguration.current.screenWidthDp.toFloat()

/** Locale test of the tools tab: true when the app's current locale is Chinese. */
internal object LocaleUtil {
    val isChinese: Boolean
        get() = AppLocaleUtil.getCurrentLocale().language == "zh"
}

/**
 * The tools-tab form used by LazyContentBuilder: [items] as an icon grid in [itemSize] dp, each cell
 * showing the painter of [keyProvider] and the caption of [selector]; a click goes to [action].
 */
fun <T : Any> LazyListScope.addArticleList(
    itemSize: Float,
    items: List<T>,
    keyProvider: ComposableLambda2,
    selector: SelectorLambda,
    action: ActionHandler,
) = addArticleList(this, itemSize, items, keyProvider, selector, action)

/**
 * The named form ToolPage's addArticleList calls, mapped in order onto app.view.compose.autoColumnGrid
 * (spacing, total width, minimum cell width, row spacing, minimum columns, one lazy item,
 * fill last row, padding, fixed columns, item count callback, modifier, cell content).
 */
internal fun <T> autoColumnGrid(
    scope: LazyListScope,
    items: List<T>,
    perferedWidth: Dp,
    outsideWidth: Float,
    lineHeight: Dp,
    itemHeight: Dp,
    width: Int,
    autoFill: Boolean,
    showLine: Boolean,
    contentPadding: PaddingValues,
    fills: Boolean,
    enable: ((Int) -> Any?)?,
    key: Modifier?,
    itemContent: @Composable (Dp, Int, T) -> Unit,
) = scope.gridOf(
    items, perferedWidth, outsideWidth.dp, lineHeight, itemHeight, width, autoFill, showLine,
    contentPadding, fills, enable ?: {}, key ?: Modifier, itemContent,
)

/**
 * One tools-tab cell: the round icon from [persistence] (the icon painter lambda) with the caption
 * from [onArticleClick] (the label selector); a click hands the item to [onLongClick]. The icon is
 * at most 48dp (ToolItemContent: a 72dp cell gives 48dp); [lineHeight] is the grid line height.
 */
@Composable
internal fun ToolItemContent(
    width: Dp,
    item: Any,
    index: Int,
    onArticleClick: SelectorLambda,
    onLongClick: ActionHandler,
    persistence: ComposableLambda2,
    lineHeight: Dp,
) {
    ToolItemContent<Any>(
        textProvider = { onArticleClick(it) as String },
        clickHandler = onLongClick,
        iconProvider = { persistence(it) as Painter },
        maxImageSize = 48f,
    )(width, index, item)
}
