/*
 * Shows the recommendation list from RecommendViewModel in the dashboard's recommend colours, and
 * fills the shared list when the activity resumes.
 */
package com.galterel.shufa.ui.dashboard

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope

import com.galterel.shufa.view.BaseComposeActivity

import dashboard.DashboardColors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.theme.AppTheme

class RecommendActivity : BaseComposeActivity() {
    val viewModel: RecommendViewModel by viewModels<RecommendViewModel> {
        defaultViewModelProviderFactory
    }

    @Composable
    override fun ActivityContent() {
        AppTheme(
            containerColor = DashboardColors.recommendContainer,
            surfaceColor = DashboardColors.recommendSurface
        ) {
            RecommendActivityContent(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()

        // The list lives in RecommendViewModel's companion, so it outlives this activity. Loading
        // runs on the IO dispatcher only while the list is empty, and each resume launches it
        // again until the list has items.
        if (RecommendViewModel.listOfRecommendItem.isEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                loadRecommendList(this@RecommendActivity)
            }
        }
    }

}
