package app.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.verticalSpacer

/** Defaults of [AutoColumnGrid.autoColumnGrid] that Java cannot build itself (Dp-taking factories). */
object GridDefaults {
    /** 0 dp horizontal, 5 dp vertical: the default content padding of the grid. */
    @JvmField
    val contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 5.dp)
}

/**
 * One lazy item per grid row for [AutoColumnGrid.autoColumnGrid]: row `row` shows the items
 * `row * columns` until `row * columns + columns - 1` in cells [itemWidth] dp wide, spread evenly,
 * with [rowSpacing] dp below every row but the last. Slots past the end stay empty.
 */
class MenuHandler(
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val rowCount: Int,
    private val rowSpacing: Float,
    private val columns: Int,
    private val itemWidth: Float,
    private val items: List<*>,
    private val itemContent: Any,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    private val rowContent: @Composable (Int) -> Unit = { row ->
        // a compose lambda object fails Kotlin's arity check on a function-type cast: call it as one
        val cell: @Composable (Dp, Int, Any?) -> Unit = if (itemContent is androidx.compose.runtime.internal.ComposableLambda)
            { width, index, item -> itemContent.invoke(width, index, item, androidx.compose.runtime.currentComposer, 0) }
        else itemContent as @Composable (Dp, Int, Any?) -> Unit
        val layoutDirection = LocalLayoutDirection.current
        Column(
            modifier = modifier.padding(
                start = contentPadding.calculateStartPadding(layoutDirection),
                end = contentPadding.calculateEndPadding(layoutDirection),
            ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (column in 0 until columns) {
                    val index = row * columns + column
                    Column(
                        modifier = Modifier.width(itemWidth.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        if (index < items.size) cell(itemWidth.dp, index, items[index])
                    }
                }
            }
            if (row != rowCount - 1) verticalSpacer(rowSpacing.dp)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, row: Int, composer: Composer, changed: Int) {
        (rowContent as (Int, Composer, Int) -> Unit).invoke(row, composer, 0)
    }
}

/** [GridRowsContent] as the (LazyItemScope, Composer, Int) function a lazy item runs (Java's AutoColumnGrid). */
class GridRowsItem(private val rows: GridRowsContent) : (LazyItemScope, Composer, Int) -> Unit {
    private val body: @Composable LazyItemScope.() -> Unit = item@{ rows.run { this@item.invoke() } }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (body as (LazyItemScope, Composer, Int) -> Unit).invoke(scope, composer, 0)
    }
}

/** [GridPaddingSpacer] as the (LazyItemScope, Composer, Int) function a lazy item runs (Java's AutoColumnGrid). */
class GridSpacerItem(private val spacer: GridPaddingSpacer) : (LazyItemScope, Composer, Int) -> Unit {
    private val body: @Composable LazyItemScope.() -> Unit = item@{ spacer.run { this@item.renderSpacer() } }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (body as (LazyItemScope, Composer, Int) -> Unit).invoke(scope, composer, 0)
    }
}
