package app.lanrotia.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips a dropdown menu to the menu shape (AppTextStyles.dropdownSize), as [menuStyle] does. */
fun Modifier.withSize(shape: Shape): Modifier = clip(shape)
