/*
 * Renders a scrolling list of works grouped into sections, one per period, taken from
 * LanrotiaViewModel.worksByPeriod. A top bar uses the activity's back dispatcher for its back
 * action. Tapping a work runs its route if it has one. Messages posted to the view model's
 * messageHost are shown by AppDialog.
 */
package com.galterel.shufa.ui.dashboard

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.calligraphy.CalligrapherRepository

import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.view.BaseComposeActivity

import screens.ScreenColors
import app.theme.AppTheme
import app.view.compose.AppDialog

class LanrotiaSettingsActivity : BaseComposeActivity() {
    val viewModel by viewModels<LanrotiaViewModel>()

    @Composable
    override fun ActivityContent() {
        AppTheme(
            containerColor = ScreenColors.lanrotiaSettingsContainer,
            surfaceColor = ScreenColors.lanrotiaSettingsSurface
        ) {
            SettingsPage()
        }
    }

    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    fun SettingsPage() {
        // Null when no back-dispatcher owner is provided; Navigation receives it as it is.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val worksByPeriod = viewModel.worksByPeriod.value
        AppDialog(viewModel.messageHost)
        Scaffold(
            topBar = { Navigation("浏览器导航设置", backDispatcher) },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(Background)
                    .verticalScroll(rememberScrollState())
            ) {
                // Sections appear in the iteration order of worksByPeriod, and works keep their
                // order within each section. An empty collection leaves only the bottom spacer.
                worksByPeriod.forEach { (period, works) ->
                    SectionOutline(period) {
                        works.forEach { work ->
                            WorkItem(work, onClickBrowser = {
                                work.route?.go()
                            })
                        }
                    }
                }
                // Adds 50dp of empty scrollable space after the last section.
                Spacer(Modifier.height(50.dp))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CalligrapherRepository.fontCache
    }
}
