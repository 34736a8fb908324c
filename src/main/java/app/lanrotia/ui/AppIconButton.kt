package app.lanrotia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A tinted 24.dp toolbar icon with [paddingHorizontal] on each side. Callers name the drawing either
 * [painter] or [icon]; the click belongs to the slot that hosts it.
 */
@Composable
fun AppIconButton(
    painter: Painter? = null,
    contentDescription: String?,
    tint: Color,
    paddingHorizontal: Dp = 0.dp,
    icon: Painter? = painter,
) {
    Image(
        painter = icon ?: painter ?: return,
        contentDescription = contentDescription,
        modifier = Modifier.padding(horizontal = paddingHorizontal).size(24.dp),
        colorFilter = ColorFilter.tint(tint),
    )
}
