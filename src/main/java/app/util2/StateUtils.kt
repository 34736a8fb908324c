package app.util2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Small helpers of menus: set a flag state, draw an icon + label menu entry. */
object StateUtils {
    @JvmStatic
    fun set(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** A menu entry: [painter] tinted [color], then [text] in the same colour. */
    @Composable
    fun render(painter: Painter, text: String, color: Color) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter, contentDescription = null, modifier = Modifier.size(20.dp), tint = color)
            Text(text, Modifier.padding(start = 8.dp), color = color, fontSize = 15.sp)
        }
    }
}
