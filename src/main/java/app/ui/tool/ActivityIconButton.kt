/*
 * Draws a 20 dp clickable icon tinted from a clickable colour state seeded with the theme's second
 * brand colour. A click runs a StateToggleAction built around the expanded state that the caller
 * passes in, so the icon and whoever reads that state share one flag.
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
import app.component.rememberClickableColorState
import app.resource.clickableWithColor
import app.resource.loadPainter
import app.theme.getSecondBrand

class ActivityIconButton(
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The same state object is handed to the click modifier and read for the tint, which ties
        // the icon's colour to that state.
        val clickableColorState = rememberClickableColorState(
            secondaryColor = MaterialTheme.colorScheme.getSecondBrand(),
        )
        
        Icon(
            painter = loadPainter(2131165386),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickableWithColor(
                    colorState = clickableColorState,
                    onClick = remember { StateToggleAction(expandedState = expanded) }
                )
                .padding(2.dp),
            tint = clickableColorState.color
        )
    }
}
