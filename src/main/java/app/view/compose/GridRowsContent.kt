/*
 * Lays out items as a grid of rows inside one lazy list item, drawing exactly columnCount rows of
 * itemsPerRow consecutive items each. Row rowIndex starts at item rowIndex * itemsPerRow. Ordinary
 * rows always hold itemsPerRow fixed-width cells spread evenly, and cells past the end of items
 * stay empty. When fillLastRow is set and the final row is short, that row instead packs its cells
 * at the start. Row spacing separates ordinary rows and is not added after the last row.
 */
package app.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.verticalSpacer

class GridRowsContent(
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val columnCount: Int,
    private val items: List<Any>,
    private val itemsPerRow: Int,
    private val fillLastRow: Boolean,
    private val rowSpacing: Float,
    private val columnSpacing: Float,
    private val itemMinWidth: Float,
    private val itemContent: @Composable (Dp, Int, Any) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = modifier
                .padding(contentPadding)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The loop bound is columnCount, so that value sets how many rows are drawn, whatever
            // the size of items.
            var rowIndex = 0
            while (rowIndex < columnCount) {
                val totalColumns = columnCount
                // With 10 items, itemsPerRow 4 and rowIndex 2, startIndex is 8 and remainingItems
                // is 2. The value goes negative once earlier rows already cover all items.
                val remainingItems = items.size - (rowIndex * itemsPerRow)
                val startIndex = (rowIndex * itemsPerRow)

                // A partially filled last row is laid out from the start instead of spread evenly.
                if (fillLastRow && rowIndex == totalColumns - 1 && remainingItems < itemsPerRow) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only existing items get a cell here, so the short row has no empty
                        // placeholders.
                        for (columnIndex in 0 until remainingItems) {
                            val gridSlot = startIndex + columnIndex

                            // The gap goes before each cell, including the first, so the row
                            // starts indented by columnSpacing.
                            horizontalSpacer(columnSpacing.dp)

                            // A minimum width lets these cells grow wider than itemMinWidth,
                            // unlike the fixed width of ordinary cells.
                            Column(
                                modifier = Modifier.defaultMinSize(minWidth = itemMinWidth.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                if (gridSlot <= items.lastIndex) {
                                    itemContent(
                                        itemMinWidth.dp,
                                        gridSlot,
                                        items[gridSlot]
                                    )
                                }
                            }
                        }

                        // The weighted spacer takes the leftover width, which keeps the cells at
                        // the start.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Every ordinary row draws itemsPerRow cells, so columns line up across
                        // rows even where items run out.
                        for (columnIndex in 0 until itemsPerRow) {
                            val gridSlot = startIndex + columnIndex

                            Column(
                                modifier = Modifier.width(itemMinWidth.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // A slot past the end of items leaves an empty cell that still
                                // takes its width.
                                if (gridSlot <= items.lastIndex) {
                                    itemContent(
                                        itemMinWidth.dp,
                                        gridSlot,
                                        items[gridSlot]
                                    )
                                }
                            }
                        }
                    }

                    // dec() is totalColumns - 1, so no gap follows the final row.
                    if (rowIndex != totalColumns.dec()) {
                        verticalSpacer(rowSpacing.dp)
                    }
                }

                rowIndex++
            }
        }
    }
}
