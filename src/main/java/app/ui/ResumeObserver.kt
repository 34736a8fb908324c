/*
 * Lifecycle callback that, on every ON_RESUME, has MainContent sync navigation and the selected
 * tab from the captured tabs, routes, index and tab state; all other events are ignored.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.galterel.shufa.MainActivity

class ResumeObserver(
    private val tabs: List<TabItem>,
    private val navController: NavHostController,
    private val activity: MainActivity,
    private val tabRoutes: List<String>,
    private val selectedIndex: Int,
    private val selectedTab: MutableIntState
) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            MainContent.updateNavState(
                tabs,
                navController,
                activity,
                tabRoutes,
                selectedIndex,
                selectedTab
            )
        }
    }
}
