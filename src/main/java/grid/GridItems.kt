package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays items out as a grid inside a LazyColumn, one lazy item per row (UiActionHandler kinds 5 and
 * 10). The column count is columns when positive, else as many itemWidth cells (spacing apart) as
 * fit in maxWidth, at least one. Rows are rowSpacing apart; contentPadding's top and bottom go
 * before the first and after the last row. Rows are centred unless alignStart; with fillRow the
 * last row is padded with empty cells so its items line up with the rows above.
 */
fun <T> LazyListScope.gridItems(
    items: List<T>,
    itemWidth: Dp,
    maxWidth: Dp,
    spacing: Dp,
    rowSpacing: Dp = 0.dp,
    alignStart: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    columns: Int = 0,
    fillRow: Boolean = true,
    itemContent: @Composable (T) -> Unit,
) {
    val perRow = if (columns > 0) columns
    else maxOf(1, ((maxWidth + spacing) / (itemWidth + spacing)).toInt())
    val rows = items.chunked(perRow)
    rows.forEachIndexed { rowIndex, rowItems ->
        item {
            val top = if (rowIndex == 0) contentPadding.calculateTopPadding() else rowSpacing
            val bottom = if (rowIndex == rows.lastIndex) contentPadding.calculateBottomPadding() else 0.dp
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = top, bottom = bottom),
                horizontalArrangement = if (alignStart) Arrangement.spacedBy(spacing, androidx.compose.ui.Alignment.Start)
                else Arrangement.spacedBy(spacing, androidx.compose.ui.Alignment.CenterHorizontally),
            ) {
                rowItems.forEach { itemContent(it) }
                if (fillRow) {
                    repeat(perRow - rowItems.size) { Spacer(Modifier.width(itemWidth)) }
                }
            }
        }
    }
}
