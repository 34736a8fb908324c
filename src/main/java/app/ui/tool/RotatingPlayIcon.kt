/*
 * Draws a play-circle icon in the ambient content colour at alpha 0.75. The icon turns 90 degrees
 * while expanded is true and stays upright otherwise.
 */
package app.ui.tool

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

class RotatingPlayIcon(
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Rounded.PlayCircle,
            contentDescription = null,
            modifier = Modifier.rotate(if (expanded.value) 90f else 0f),
            tint = LocalContentColor.current.copy(alpha = 0.75f)
        )
    }
}
