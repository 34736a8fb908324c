package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resource.UiHelper
import app.resource.loadPainter
import kotlin.math.abs

/**
 * A bottom-tab icon (the composable form of the TabIconComposable recompose lambda, called by
 * BottomTabRowContent): icon is an Int drawable id or an ImageVector, tinted with tint and sized
 * size with padding around it. A selected drawable tab gets an extra bounce padding from the alpha
 * animation (|alpha - 0.5| * 1.5 dp while it runs); a selected vector tab is rotated by the rotation
 * animation.
 */
@Composable
fun TabIconComposable(
    icon: Any,
    size: Dp,
    padding: Float,
    tint: Color,
    tab: TabItem,
    selected: Boolean,
    alphaState: State<Float>,
    rotationState: State<Float>,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val filter = ColorFilter.tint(tint)
        if (icon is Int) {
            var modifier = Modifier.size(size).padding(padding.dp)
            if (selected) {
                val value = alphaState.value
                modifier = modifier.padding(if (value == 1.0f || value == 0.0f) 0.dp else (abs(value - 0.5f) * 1.5f).dp)
            }
            Image(loadPainter(icon), UiHelper.localize(tab.label), modifier, colorFilter = filter)
        } else {
            val modifier = Modifier.size(size).padding(padding.dp)
                .rotate(if (selected) rotationState.value else 0.0f)
            Image(icon as ImageVector, UiHelper.localize(tab.label), modifier, colorFilter = filter)
        }
    }
}
