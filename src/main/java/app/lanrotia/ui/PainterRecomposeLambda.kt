/*
 * Holds a painter, description, tint and size so they can be drawn later: each composable
 * invocation passes them unchanged to paintIcon.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

class PainterRecomposeLambda(
    private val painter: Painter,
    private val contentDescription: String,
    private val tint: Color,
    private val width: Float,
    private val height: Float
) {
    @Composable
    operator fun invoke() {
        paintIcon(painter, contentDescription, tint, width, height)
    }
}
