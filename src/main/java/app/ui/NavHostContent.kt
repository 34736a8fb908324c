/*
 * Renders the main screen's navigation host, filling the space the Scaffold gives it minus the
 * Scaffold's padding, and hands graph building to MainNavigationHandler.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.galterel.shufa.MainActivity

/**
 * Composable that hosts the navigation graph.
 */
class NavHostContent(
    private val activity: MainActivity,
    private val navController: NavHostController,
) {
    /**
     * Renders the NavHost, starting at the home tab's route.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Pop navigation uses the same transition pair as forward navigation. The start route is
        // the home tab's, the same route updateNavState falls back to when no destination is
        // current.
        NavHost(
            navController = navController,
            startDestination = activity.homeTab.route,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            enterTransition = NoEnterTransition,
            exitTransition = NoExitTransition,
            popEnterTransition = NoEnterTransition,
            popExitTransition = NoExitTransition,
            builder = { MainNavigationHandler(activity, 1)(this) }
        )
    }
}
