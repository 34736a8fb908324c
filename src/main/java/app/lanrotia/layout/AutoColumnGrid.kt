package app.lanrotia.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calligraphy.Calligrapher
import app.lanrotia.ui.AuthorItemContent
import app.view.compose.autoColumnGrid as columnGrid

/**
 * The two-column author grid of the famous-calligraphers page: [items] as author cards across the
 * grid's [viewportWidth], within the given side paddings (dp) and [itemSpacing] apart, one lazy
 * item per row.
 */
fun LazyListScope.autoColumnGrid(
    items: List<Calligrapher>,
    startPadding: Float,
    viewportWidth: Float,
    endPadding: Float,
    itemSpacing: Dp,
    content: AuthorItemContent,
) {
    columnGrid(
        items = items,
        spacing = itemSpacing,
        totalWidth = viewportWidth.dp,
        minItemWidth = 0.dp,
        minColumns = 2,
        singleItem = false,
        contentPadding = PaddingValues(start = startPadding.dp, end = endPadding.dp),
        fixedColumns = true,
    ) { width, index, author -> content(width, index, author) }
}
