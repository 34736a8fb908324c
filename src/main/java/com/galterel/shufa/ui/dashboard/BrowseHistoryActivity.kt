/*
 * Shows the browse-history screen: the activity owns a BrowseHistoryViewModel and, inside AppTheme
 * with the browse-history container and surface colours, invokes the composable that
 * BrowseHistoryContent(this, 1) returns.
 */
package com.galterel.shufa.ui.dashboard

import androidx.activity.viewModels
import androidx.compose.runtime.Composable

import com.galterel.shufa.view.BaseComposeActivity

import screens.ScreenColors
import app.theme.AppTheme
import app.ui.dashboard.BrowseHistoryContent

class BrowseHistoryActivity : BaseComposeActivity() {
    val viewModel by viewModels<BrowseHistoryViewModel>()
    val vm: BrowseHistoryViewModel get() = viewModel

    @Composable
    override fun ActivityContent() {
        AppTheme(
            containerColor = ScreenColors.browseHistoryContainer,
            surfaceColor = ScreenColors.browseHistorySurface
        ) {
            BrowseHistoryContent(this, 1)()
        }
    }
}
