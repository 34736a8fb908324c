package app.resource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * clickableWithMutableColor for an image's colour filter (colorFilteredImage): [colorFilterHolder]
 * gets [clickColorFilter] while pressed and [colorFilter] again on release or cancel.
 */
@Composable
fun Modifier.clickableWithMutableColor(
    colorFilter: ColorFilter?,
    clickColorFilter: ColorFilter?,
    colorFilterHolder: MutableState<ColorFilter?>,
    onClick: () -> Unit,
): Modifier = clickableWithMutableColor(
    targetColor = colorFilter, pressColor = clickColorFilter, colorState = colorFilterHolder, onClick = onClick,
)

/**
 * clickableWithMutableColor for a tint (the Jizi search box arrow): [colorValue] gets [pressedColor]
 * while pressed and [releasedColor] again on release or cancel.
 */
@Composable
fun Modifier.clickableWithMutableColor(
    pressedColor: Color,
    releasedColor: Color,
    colorValue: MutableState<Color>,
    clickAction: () -> Unit,
): Modifier = clickableWithMutableColor(
    targetColor = releasedColor, pressColor = pressedColor, colorState = colorValue, onClick = clickAction,
)
