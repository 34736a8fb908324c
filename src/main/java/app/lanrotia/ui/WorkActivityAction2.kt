package app.lanrotia.ui

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.AllSingleActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkActivityAction2(
    private val activity: WorkActivity,
    private val dialogState: MutableState<Boolean>,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when(action){
            // The task runs on the main thread inside lifecycleScope, so it is cancelled when the
            // activity is destroyed. Closing the dialog is left to it.
            0 -> activity.lifecycleScope.launch(
                Dispatchers.Main,
                block = WorkActivityTask(activity, dialogState)
            )
            else -> Intent(
                activity,
                AllSingleActivity::class.java
            ).apply {
                // The work id is passed under the qualified LanrotiaWork class name, the key
                // AllSingleActivity reads. The dialog closes only after the new activity is started.
                putExtra(LanrotiaWork::class.qualifiedName, activity.work.id)
                activity.startActivity(this)
                dialogState.value = false
            }
        }
    }
}
