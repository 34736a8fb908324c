package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.lanrotia.ui.LanrotiaMainPage
import app.ui.dashboard.dashboardPage
import app.ui.home.HomePage
import app.ui.tool.JiziPageScreen
import app.ui.tool.ToolPage
import com.galterel.shufa.MainActivity

class MainNavContent(private val activity: MainActivity, private val screenIndex: Int) {

    @Composable()
    operator fun invoke(scope: androidx.compose.animation.AnimatedContentScope, entry: NavBackStackEntry) {
        // screenIndex is fixed at construction. 0 to 3 pick their pages, and any other value,
        // including negatives, shows the dashboard.
        when (screenIndex) {
            0 -> {
                HomePage(activity.getHomeViewModel())
            }

            1 -> {
                val lanrotiaViewModel = activity.lanrotiaViewModel.value
                LanrotiaMainPage(lanrotiaViewModel)
            }

            2 -> {
                val jiziViewModel = activity.jiziViewModel.value
                JiziPageScreen(jiziViewModel)
            }

            3 -> {
                ToolPage(activity.articleViewModel.value)
            }

            else -> {
                dashboardPage(activity.dashboardViewModel.value)
            }
        }
    }
}
