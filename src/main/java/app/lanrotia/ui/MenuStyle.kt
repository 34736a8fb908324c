package app.lanrotia.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips a dropdown menu to the menu [shape] (AppTextStyles.menuDimension and its aliases). */
fun Modifier.menuStyle(shape: Shape): Modifier = clip(shape)
