/*
 * Chooses which part of a SingleActivity to compose by index: navigation bar, bottom bar, or its
 * panel, with any other index wrapping the panel in the app theme.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.galterel.shufa.ui.lanrotia.SingleActivity

class SingleActivityLambda3(
    private val activity: SingleActivity,
    private val index: Int,
) {
    @Composable
    fun Content() {
        when (index) {
            0 -> activity.NavigationBarContent()
            1 -> activity.BottomBarContent()
            2 -> {
                SingleActivity.loadedList
                drawPanel(activity.viewModel)
            }
            else -> AppTheme(lightColors = SingleLightColors, darkColors = SingleDarkColors) {
                drawPanel(activity.viewModel)
            }
        }
    }
}
