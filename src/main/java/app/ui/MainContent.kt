/*
 * Builds the main screen: a themed Scaffold whose bottom bar and navigation host share one
 * NavController, plus the app dialog. It keeps the selected tab, the current route and the system
 * bar colors in step. A destination listener and the NavStateEffect block both call
 * updateNavState. That method maps the route to a tab index, navigates and stores the index when
 * it differs, then recolors the bars. The index is the view model's tabIndex state, and a
 * LaunchedEffect keyed on it runs TabItemSelectTask after each change.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.galterel.shufa.MainActivity
import app.view.compose.AppDialog as AgreeContent
import app.resource.UiHelper
import app.theme.AppTheme
import app.theme.isDarkScheme
import kotlinx.coroutines.CoroutineScope

/**
 * Main Compose content: a Scaffold with the tab bar at the bottom and the
 * navigation host as its content.
 */
class MainContent(private val activity: MainActivity) {
    /**
     * Each call builds a new MainContent, but updateNavState reads only its parameters, so that
     * instance's own activity plays no part. The cast is unchecked, so a list holding non-Color
     * items fails only when updateNavState reads an element.
     */
    companion object {
        /** Static form of updateNavState (ResumeObserver, NavTabChangeListener); tabBarColors holds one Color per tab. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateNavState(tabs: List<TabItem>, navHostController: NavHostController, activity: MainActivity,
                           tabBarColors: List<*>, navigationBarColor: Int, currentTabIndex: MutableIntState) =
            MainContent(activity).updateNavState(tabs, navHostController, activity, tabBarColors as List<Color>, navigationBarColor, currentTabIndex)
    }

    /**
     * Tracks the current route, updates the tab bar selection index and
     * syncs the activity's status-bar and navigation-bar colors.
     */
    @JvmName("updateNavStateOn") // the static form in the companion keeps the plain name for Java
    fun updateNavState(
        tabs: List<TabItem>,
        navHostController: NavHostController,
        activity: MainActivity,
        tabBarColors: List<Color>,
        navigationBarColor: Int,
        currentTabIndex: MutableIntState
    ) {
        // These indices follow the order of tabs, and the same index picks from tabBarColors, so
        // that list needs an entry for each tab in the same order.
        val tabRoutes = tabs.map { it.route }
        // Before any destination is current, the home tab's route stands in, so the index resolves
        // to the home tab's position, which is 0 in the list invoke builds.
        val currentRoute = navHostController.currentDestination?.route ?: activity.homeTab.route
        val newTabIndex = tabRoutes.indexOf(currentRoute)
        // Navigating and writing the index only on a change keeps repeated calls for the same
        // route from navigating again. The write also restarts the LaunchedEffect keyed on this
        // state in invoke.
        if (newTabIndex != currentTabIndex.intValue) {
            MainActivity.navigateToTab(activity, navHostController, tabs[newTabIndex], newTabIndex)
            currentTabIndex.intValue = newTabIndex
        }
        // This is read after the possible update, so the color belongs to the tab now shown; for
        // example, index 1 gives surfaceContainer from invoke's list.
        val statusBarArgb = tabBarColors[currentTabIndex.intValue].let { it.toArgb() }
        UiHelper.setStatusBarColor2(activity, statusBarArgb, true)
        UiHelper.setNavigationBarColor2(activity, navigationBarColor, true)
    }


    /**
     * Main Compose entry point for the calligraphy application.
     */
    @Composable
    operator fun invoke() {
        // The MutableIntState comes from the view model and is remembered once, so the listener,
        // the effects and updateNavState all share this one instance.
        val currentTabIndex = remember { activity.viewModel.tabIndex }

        AppTheme {
            // There is one color per tab, in the same order as tabs below; adding a tab without
            // adding a color here leaves updateNavState without a color for it.
            val tabColors = arrayOf(
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.surfaceContainer,
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.background,
                MaterialTheme.colorScheme.surfaceContainer,
            ).toList()
            val bgArgb = MaterialTheme.colorScheme.run { background.toArgb() }
            isDarkScheme(MaterialTheme.colorScheme)
            val tabs = listOf(activity.homeTab, activity.lanrotiaTab, activity.jiziTab, activity.toolsTab, activity.dashboardTab)
            val navController = rememberNavController()
            // With this disabled, the NavController does not register its own back-press handling,
            // so the system back button does not pop this back stack.
            navController.enableOnBackPressed(false)

            // Track tab index via back stack changes
            DisposableEffect(navController, tabs, tabColors, bgArgb) {
                val listener = NavController.OnDestinationChangedListener { _, _, _ ->
                    updateNavState(tabs, navController, activity, tabColors, bgArgb, currentTabIndex)
                }
                // When a destination is already current, NavController calls a newly added
                // listener right away, so re-keying after a theme change re-syncs the colors at
                // once.
                navController.addOnDestinationChangedListener(listener)
                onDispose { navController.removeOnDestinationChangedListener(listener) }
            }
            NavStateEffect {
                updateNavState(tabs, navController, activity, tabColors, bgArgb, currentTabIndex)
            }

            // React to changes of the selected tab index
            LaunchedEffect(currentTabIndex.intValue) {
                (TabItemSelectTask(activity, navController, tabs, currentTabIndex, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            AgreeContent(activity.viewModel.dialogState)

            Scaffold(
                bottomBar = { ColumnDividerContent(activity, tabs, navController) },
                containerColor = MaterialTheme.colorScheme.surface
            ) { innerPadding ->
                NavHostContent(activity, navController)(innerPadding)
            }
        }
    }

}
