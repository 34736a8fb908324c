/*
 * Draws one bottom navigation item per tab and marks the tab whose index equals the main view
 * model's selected tab. For each tab it animates a selection value from 0 to 1, rotates the icon
 * toward the tab's own rotation when selected, uses the theme's primary color for the selected tab
 * and a translucent grey for the others, and hands clicks to MainActionLambda with that tab and
 * its index. The label and icon composables get these values, so selection changes only through
 * the view model state.
 */
package app.ui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.galterel.shufa.MainActivity

class BottomTabRowContent(
    private val tabs: List<TabItem>,
    private val activity: MainActivity,
    private val barHeight: Dp,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == activity.mainViewModel.selectedTab.intValue
            val selectedF = if (selected) 1.0f else 0.0f

            // Moves between 0 and 1 over 300 ms whenever selection changes; the icon composable
            // receives the state object, not the current value.
            val alpha = animateFloatAsState(
                targetValue = selectedF,
                animationSpec = tween(
                    durationMillis = 300,
                    easing = FastOutLinearInEasing
                ),
                label = "selectedTab",
                finishedListener = {}
            )

            // Turns to the tab's rotation when selected and back to zero when not, with the
            // default animation spec.
            val rotation = animateFloatAsState(
                targetValue = if (selected) tab.rotation else 0.0f,
                label = "jizi"
            )

            val homeColor = Color(0xFF58595C)
            // Unselected tabs use this grey at 75% alpha; a selected tab replaces it with the
            // theme primary color.
            var color = homeColor.copy(alpha = 0.75f)
            if (selected) {
                color = MaterialTheme.colorScheme.primary
            }

            val iconSize = tab.iconSize.dp
            val fontSize = 10.5.sp

            val paddingVal = if (selected) tab.selectedPadding else tab.unselectedPadding
            // Adds half a unit to the chosen padding, for example 4f becomes 4.5f.
            val padding = paddingVal + 0.5f

            val icon = if (selected) tab.selectedIcon else tab.unselectedIcon

            val modifier = Modifier
                .navigationBarsPadding()
                .height(barHeight)

            rowScope.BottomNavigationItem(
                selected = selected,
                onClick = MainActionLambda(activity, navController, tab, index),
                modifier = modifier,
                label = {
                    TabViewLabel(tab = tab, textColor = color, fontSize = fontSize)
                },
                icon = {
                    TabIconComposable(
                        icon = icon,
                        size = iconSize,
                        padding = padding,
                        tint = color,
                        tab = tab,
                        selected = selected,
                        alphaState = alpha,
                        rotationState = rotation
                    )
                }
            )
        }
    }
}
