/*
 * Chooses the top-level page for a navigation destination from an index fixed at construction,
 * handing each page its view model from the main activity; the animation scope and back-stack
 * entry are never read.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.lanrotia.ui.LanrotiaMainPage
import app.ui.dashboard.DashboardPage as dashboardPage
import app.ui.home.HomePage
import app.ui.tool.JiziPage as JiziPageScreen
import app.ui.tool.ToolPage
import com.galterel.shufa.MainActivity

class MainNavContent(private val activity: MainActivity, private val screenIndex: Int) {

    @Composable()
    operator fun invoke(scope: androidx.compose.animation.AnimatedContentScope, entry: NavBackStackEntry) {
        // Indexes 0 to 3 map to fixed pages, and every other value, negatives included, shows the
        // dashboard.
        when (screenIndex) {
            0 -> {
                HomePage(activity.homeViewModel)
            }

            1 -> {
                val lanrotiaViewModel = activity.lanrotiaViewModel
                LanrotiaMainPage(lanrotiaViewModel)
            }

            2 -> {
                val jiziViewModel = activity.jiziViewModel
                JiziPageScreen(jiziViewModel)
            }

            3 -> {
                ToolPage(activity.articleViewModel)
            }

            else -> {
                dashboardPage(activity.dashboardViewModel)
            }
        }
    }
}
