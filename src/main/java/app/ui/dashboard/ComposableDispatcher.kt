/*
 * Maps an integer index to one of twelve named screens or screen parts when invoked. Any other
 * value falls through to CommonScreenContent.
 */
package app.ui.dashboard

import androidx.compose.runtime.Composable
import app.common.CommonScreen
import app.common.CommonScreenContent
import app.resource.ResourceContent
import app.ui.home.HomeContent
import app.ui.home.HomeScreen
import app.view.compose.ComposeViewContent

// Runs one of several parameterless composables, chosen by index.
class ComposableDispatcher(val changed: Int, val index: Int) {
    @Composable
    operator fun invoke() {
        // For example, index 4 shows DashboardHeader, while 12 and -1 both land on
        // CommonScreenContent; indices 0 to 11 each pick a different composable.
        when (index) {
            0 -> CommonScreen()
            1 -> DashboardScreen()
            2 -> DashboardTopBar()
            3 -> DashboardMenu()
            4 -> DashboardHeader()
            5 -> DashboardFooter()
            6 -> DashboardList()
            7 -> DashboardPanel()
            8 -> HomeScreen()
            9 -> HomeContent()
            10 -> ResourceContent()
            11 -> ComposeViewContent()
            else -> CommonScreenContent()
        }
    }

}
