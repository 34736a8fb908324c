package app.ui.compose2

import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.YitiziActivity

// The compiled lambdas read the activities' view models through their Java getters.
fun JiziActivity.getViewModel() = viewModel
fun YitiziActivity.getViewModel() = viewModel
fun LanrotiaSettingsActivity.getViewModel() = viewModel
