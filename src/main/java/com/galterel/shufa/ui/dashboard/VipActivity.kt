/*
 * Hosts the VIP page: on creation it loads the stored profile if none is held in memory, starts
 * loading state on an IO coroutine, and routes both plan taps to gotoPay. On each resume it
 * re-fetches the profile while logged in. The page is VipPage, drawn in AppTheme with the
 * dashboard's VIP overlay.
 */
package com.galterel.shufa.ui.dashboard

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import calligraphy.LoginUser
import app.calligraphy.LoginState
import com.galterel.shufa.view.BaseComposeActivity
import dashboard.DashboardComposables
import dashboard.gotoPay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.theme.AppTheme

class VipActivity : BaseComposeActivity() {

    /**
     * Created lazily by the activity-scoped viewModels delegate and kept across configuration
     * changes, while onCreate reassigns its callbacks each time.
     */
    val viewModel: VipViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load the stored profile when no user is held in memory
        if (LoginUser.selectedItem.value == null) {
            lifecycleScope.launch(Dispatchers.IO) {
                LoginUser.loadStoredProfile()
            }
        }

        lifecycleScope.launch(Dispatchers.IO) { app.ui.dashboard.LoadStateCoroutine() } // the plans gotoPay picks from
        // Monthly and yearly taps open the same payment flow; each lambda captures the current
        // activity instance.
        viewModel.onMonthlyClick = { gotoPay(this) }
        viewModel.onYearlyClick = { gotoPay(this) }
    }

    override fun onResume() {
        super.onResume()
        // Refresh the profile each time the page is shown while logged in
        if (LoginState.isLoggedIn()) {
            lifecycleScope.launch(Dispatchers.IO) {
                LoginUser.fetchProfile()
            }
        }
    }

    @Composable
    override fun ActivityContent() {
        AppTheme(overlay = DashboardComposables.vipOverlay) {
            VipPage()
        }
    }
}
