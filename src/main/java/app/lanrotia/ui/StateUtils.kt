package app.lanrotia.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Compiled form of the icon + label menu entry ([PainterIcon]) as ContentLambda kind 1 calls it:
 * width and height are the icon size in dp, taken as 20 dp when the default mask marks them
 * (bits 3 and 4).
 */
@Suppress("UNUSED_PARAMETER")
fun StateUtils(painter: Painter, text: String, color: Color, width: Float, height: Float, composer: Composer, changed: Int, defaults: Int) {
    val size = if (defaults and 8 != 0) 20f else width
    composeWith(composer) { PainterIcon(painter, text, color, size.dp) }
}
