package support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.lanrotia.ui.ColorState

/** The text trimmed, or null when nothing is left. */
fun trimmedOrNull(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }

/** Colours of a navigation bar item: [normal] at rest, [pressed] while held. */
@Composable
fun navItemColors(pressed: Color, normal: Color): ColorState =
    remember(pressed, normal) { ColorState(normal.value.toLong(), pressed.value.toLong()) }
