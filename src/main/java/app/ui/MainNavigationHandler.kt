/*
 * Handles one kind of main-screen callback, chosen by the mode fixed at construction, and casts
 * the single argument to the type that mode expects. Modes 2 and 3 open a work in the full screen
 * or in its intro. Mode 4 sets search activity on three view models, and mode 5 sets the home page
 * index. Mode 1 registers the five tab routes, and mode 0 reacts to action strings. Any other mode
 * dismisses a confirmation dialog and opens phone verification. Every call returns Unit.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.galterel.shufa.MainActivity
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity
import com.galterel.shufa.verify.PhoneVerifyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widget.ConfirmDialogState

class MainNavigationHandler(private val activity: MainActivity, private val mode: Int) : (Any?) -> Any {
    /**
     * An argument whose type does not match the mode fails the cast with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            2 -> { openWork(p1 as LanrotiaWork); Unit }
            3 -> { openWork(p1 as LanrotiaWork); Unit }
            4 -> {
                val active = p1 as Boolean
                // All three view models get the same flag, so each one sees the same search state.
                val vms = arrayOf<BaseViewModel>(activity.lanrotiaViewModel, activity.homeViewModel, activity.jiziViewModel)
                for (vm in vms) vm.isSearchActive.value = active
                Unit
            }
            5 -> { val index = p1 as Int; activity.homeViewModel.pageIndex.intValue = index; Unit }
            1 -> {
                val builder = p1 as NavGraphBuilder
                // Each route is built with the index of its place in this order, from 0 for home
                // to 4 for dashboard.
                builder.composable(activity.homeTab.route.toString()) { MainNavContent(activity, 0)(this, it) }
                builder.composable(activity.lanrotiaTab.route.toString()) { MainNavContent(activity, 1)(this, it) }
                builder.composable(activity.jiziTab.route.toString()) { MainNavContent(activity, 2)(this, it) }
                builder.composable(activity.toolsTab.route.toString()) { MainNavContent(activity, 3)(this, it) }
                builder.composable(activity.dashboardTab.route.toString()) { MainNavContent(activity, 4)(this, it) }
                Unit
            }
            0 -> {
                when (p1 as String?) {
                    "com.galterel.shufa.TERMINATE" -> {
                        // Waits 100 ms off the main thread, then finishes the activity on the
                        // main thread.
                        activity.lifecycleScope.launch(Dispatchers.IO) { delay(100L); withContext(Dispatchers.Main) { activity.finish() } }
                    }
                    "com.galterel.shufa.LOCALE_CHANGE", "com.galterel.shufa.HOME_CHANGE" -> {
                        // recreate() restarts the activity, so its UI is built again under the
                        // changed setting; a null or unlisted action does nothing.
                        activity.recreate()
                    }
                }
                Unit
            }
            else -> {
                val state = p1 as ConfirmDialogState
                // The dialog is dismissed before the verification screen is started.
                state.dismiss()
                activity.startActivity(Intent(activity, PhoneVerifyActivity::class.java))
                Unit
            }
        }
    }

    private fun openWork(work: LanrotiaWork) {
        when (mode) {
            // Mode 2 passes the id under the plain key "workId"; any other mode opens the intro
            // screen instead.
            2 -> {
                val intent = Intent(activity, WorkActivity::class.java)
                intent.putExtra("workId", work.id)
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity, WorkIntroActivity::class.java)
                // The intro screen reads the id under the qualified class name.
                intent.putExtra(LanrotiaWork::class.java.name, work.id)
                activity.startActivity(intent)
            }
        }
    }
}
