/*
 * Draws a small clickable icon whose click runs a StateToggleAction on the shared bVisible state.
 */
package app.ui.tool

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.rememberClickableColorState as rememberToolIconColors
import app.theme.getThirdBrand as toolIconColor
import app.resource.clickableWithColor as iconClickable
import app.resource.loadPainter as iconPainter

class JianhuaziIconContent(
    private val bVisible: MutableState<Boolean?>
) {
    @Composable
    operator fun invoke() {
        val colors = rememberToolIconColors(MaterialTheme.colorScheme.toolIconColor())
        val painter = iconPainter(2131165386)
        val modifier = Modifier.size(20.dp)
        // Remembered so the same click action is kept across recompositions. The cast lets the
        // nullable Boolean state be passed where MutableState<Any?> is expected.
        val onClick = remember { StateToggleAction(0, bVisible as MutableState<Any?>) }
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = modifier.iconClickable(colors, onClick).padding(2.dp),
            tint = colors.tint
        )
    }
}
