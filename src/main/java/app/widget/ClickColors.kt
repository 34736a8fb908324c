package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.lanrotia.ui.ColorState

/** Colours of a tappable text: [color] normally, [pressedColor] while pressed (see clickableWithColor). */
@Composable
fun clickColors(color: Color, pressedColor: Color): ColorState =
    remember(color, pressedColor) { ColorState(color.value.toLong(), pressedColor.value.toLong()) }

/** The colour to draw with now. */
val ColorState.color: Color get() = Color(getColor().toULong())
