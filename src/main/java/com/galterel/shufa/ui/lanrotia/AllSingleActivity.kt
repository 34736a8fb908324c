/*
 * Lists every single character of one calligraphy work. onCreate reads the work id from the extras
 * and sets the work right away. It then queries the singles on an IO coroutine and fills the view
 * model on the main thread. There it regroups the singles by the current order and sets Success.
 * onResume sets the state back to Idle and enables the AutoRotateListener, and onStop disables it.
 */
package com.galterel.shufa.ui.lanrotia

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.view.BaseComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.BeitieDao
import com.galterel.shufa.ui.lanrotia.AllSingleUiState as LoginState
import app.theme.AppTheme
import app.view.compose.AutoRotateListener

class AllSingleActivity : BaseComposeActivity() {

    @Composable
    override fun ActivityContent() {
        AppTheme {
            MyAllSingleScreen(this, viewModel)
        }
    }

    /**
     * The factory receives this activity.
     */
    val viewModel: AllSingleViewModel by viewModels { AllSingleFactory(this) }
    private val wakeLock: AutoRotateListener by lazy { AutoRotateListener(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras!!
        // Bundle.getInt gives 0 when the key is missing.
        val workId = bundle.getInt(LanrotiaWork::class.qualifiedName)
        val model = viewModel
        // This runs on the main thread and throws if no work has this id.
        model.work = BeitieDao.getWork(workId)!!
        lifecycleScope.launch(Dispatchers.IO) {
            val time = System.currentTimeMillis()
            val singles = BeitieDao.getWorkAllSingles(workId)
            val time2 = System.currentTimeMillis()
            // Integer division gives whole seconds, so any query under 1000 ms gives 0 and adds a
            // 500 ms pause; a 300 ms query, for example, waits 800 ms in total.
            val useTime = (time2 - time) / 1000
            // keep the loading state visible for a moment when the query returns at once
            if (useTime <= 0) {
                Thread.sleep(500)
            }
            // This is a child of the IO coroutine in lifecycleScope, so it is cancelled along with
            // the activity.
            launch(Dispatchers.Main) {
                // The list is cleared before adding, so the loaded singles replace any earlier
                // contents rather than stacking onto them.
                model.singles.clear()
                model.singles.addAll(singles)
                model.groupSingles(model.orderType.value)
                model.uiState.value = LoginState.Success
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        wakeLock.enable()
        viewModel.uiState.value = LoginState.Idle
    }

    public override fun onStop() {
        super.onStop()
        wakeLock.disable()
    }
}
