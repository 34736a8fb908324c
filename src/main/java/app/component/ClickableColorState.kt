package app.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.lanrotia.ui.ColorState
import app.theme.AppColors

/** A ColorState starting at [initialColor] (the primary text colour) that switches to [secondaryColor] when pressed. */
@Composable
fun rememberClickableColorState(
    secondaryColor: Color,
    initialColor: Color = AppColors.textPrimary()
): ColorState = remember {
    ColorState(initialColor.value.toLong(), secondaryColor.value.toLong())
}
