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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.verticalSpacer

/**
 * Adds [items] to the lazy list as a grid whose column count follows the width: as many columns
 * of at least [minItemWidth] as fit in [totalWidth] less the horizontal [contentPadding], with a
 * gap of [spacing] around every cell, but never fewer than [minColumns] (exactly [minColumns]
 * when [fixedColumns] is set). [content] gets each cell's width, index and item.
 *
 * With [singleItem] the whole grid is one lazy item; otherwise each row is its own item between
 * a top and a bottom padding item. [onItemCount] is told how many lazy items were added.
 * [fillLastRow] lays a partial last row out from the start instead of spreading it.
 */
fun <T> LazyListScope.autoColumnGrid(
    items: List<T>,
    spacing: Dp = 10.dp,
    totalWidth: Dp,
    minItemWidth: Dp,
    rowSpacing: Dp = 5.dp,
    minColumns: Int = 3,
    singleItem: Boolean = true,
    fillLastRow: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 5.dp),
    fixedColumns: Boolean = false,
    onItemCount: (Int) -> Any? = {},
    modifier: Modifier = Modifier,
    content: @Composable (Dp, Int, T) -> Unit,
) {
    // Only start plus end padding counts, which is the same in either direction.
    val horizontalPadding = contentPadding.calculateStartPadding(LayoutDirection.Ltr) +
        contentPadding.calculateEndPadding(LayoutDirection.Ltr)
    val available = totalWidth - horizontalPadding
    // For example 400 dp, a 10 dp gap and 50 dp cells give (400 - 10) / 60 = 6 columns.
    val columns = if (fixedColumns) minColumns.coerceAtLeast(1) else maxOf(
        ((available - spacing) / (spacing + minItemWidth)).toInt(),
        minColumns.coerceAtLeast(1),
    )
    val itemWidth = (available - spacing * (columns + 1)) / columns
    val edgeSpacing = (available - itemWidth * columns) / (columns + 2)
    val rowCount = (items.size + columns - 1) / columns
    @Suppress("UNCHECKED_CAST")
    val cell: @Composable (Dp, Int, Any) -> Unit = { width, index, item -> content(width, index, item as T) }

    if (singleItem) {
        onItemCount(1)
        item {
            @Suppress("UNCHECKED_CAST")
            GridRowsContent(
                modifier, contentPadding, rowCount, items as List<Any>, columns, fillLastRow,
                rowSpacing.value, edgeSpacing.value, itemWidth.value, cell,
            ).run { this@item.invoke() }
        }
    } else {
        onItemCount(rowCount + 2)
        item { GridPaddingSpacer(contentPadding, 0).run { this@item.renderSpacer() } }
        items(rowCount) { row ->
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
                        // Slots past the end stay empty so the columns keep lining up.
                        Column(
                            modifier = Modifier.width(itemWidth),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            if (index < items.size) content(itemWidth, index, items[index])
                        }
                    }
                }
                if (row != rowCount - 1) verticalSpacer(rowSpacing)
            }
        }
        item { GridPaddingSpacer(contentPadding, 1).run { this@item.renderSpacer() } }
    }
}
