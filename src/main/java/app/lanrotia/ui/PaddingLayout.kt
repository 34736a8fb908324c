/*
 * Builds a measure block that measures content with the incoming constraints. It then reports a
 * size shrunk by twice each inset and shifts the content up and left by one inset, so the content
 * spills past the reported bounds.
 */
package app.lanrotia.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Layout block that reports the measured content smaller by twice [horizontal] and [vertical] dp.
 */
internal fun paddingLayout(
    horizontal: Float,
    vertical: Float
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val width = placeable.width - (horizontal * 2).dp.toPx().toInt()
    val height = placeable.height - (2 * vertical).dp.toPx().toInt()
    layout(width, height) {
        // For example, horizontal 4 at density 2 reports a width 16px smaller and offsets x by
        // -8px, so the content overhangs equally on both sides.
        placeable.placeRelative(-horizontal.dp.roundToPx(), -vertical.dp.roundToPx())
    }
}
