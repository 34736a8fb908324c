/*
 * Draws the fullscreen toggle icon. When fullscreenState reports fullscreen it shows
 * close_fullscreen_icon described as exit_fullscreen; otherwise it shows fullscreen_exit_icon
 * described as enter_fullscreen. Reading the state's value during composition makes the icon
 * follow changes.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.lanrotia.ui.AppIconButton
import app.lanrotia.ui.FullscreenState
import app.resource.UiHelper
import app.resource.loadPainter
import app.theme.AppColors
import com.galterel.shufa.R

@Composable
fun ToggleIconContent(
    index: Int,
    fullscreenState: State<FullscreenState>
) {
    // Both branches are identical except for the tint: index 0 uses AppColors.tint(3), and every
    // other index, such as the work menu's 1, uses tint(1).
    when (index) {
        0 -> {
            AppIconButton(
                painter = loadPainter(
                    if (fullscreenState.value.inFullscreen) R.drawable.close_fullscreen_icon
                    else R.drawable.fullscreen_exit_icon
                ),
                contentDescription = UiHelper.localize(
                    if (fullscreenState.value.inFullscreen) "exit_fullscreen" else "enter_fullscreen"
                ),
                tint = AppColors.tint(3)
            )
        }
        else -> {
            AppIconButton(
                painter = loadPainter(
                    if (fullscreenState.value.inFullscreen) R.drawable.close_fullscreen_icon
                    else R.drawable.fullscreen_exit_icon
                ),
                contentDescription = UiHelper.localize(
                    if (fullscreenState.value.inFullscreen) "exit_fullscreen" else "enter_fullscreen"
                ),
                tint = AppColors.tint(1)
            )
        }
    }
}
