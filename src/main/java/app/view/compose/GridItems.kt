package app.view.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.compose2.ActionLambda

/**
 * Kotlin call form of [AutoColumnGrid.autoColumnGrid] (widths in dp as floats, the row margin as a
 * Dp): adds the items to the lazy list as rows of grid cells.
 */
fun gridItems(
    scope: LazyListScope,
    items: List<*>,
    minWidth: Float,
    totalWidth: Float,
    spacing: Float,
    rowMargin: Dp,
    initialColumns: Int,
    useFlowRow: Boolean,
    reverseLayout: Boolean,
    paddingValues: PaddingValues,
    adjustColumns: Boolean,
    onItemCountChange: ActionLambda?,
    modifier: Modifier?,
    itemContent: ComposableLambda,
    defaultsMask: Int,
) {
    AutoColumnGrid.autoColumnGrid(
        scope, items, minWidth, totalWidth, spacing, rowMargin.value, initialColumns, useFlowRow,
        reverseLayout, paddingValues, adjustColumns, onItemCountChange, modifier, itemContent, defaultsMask
    )
}
