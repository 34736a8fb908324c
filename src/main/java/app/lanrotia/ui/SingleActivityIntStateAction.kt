/*
 * Click action that first stores a fixed value in the integer state and then runs runActivityState
 * on the main thread in the activity's lifecycle scope.
 */
package app.lanrotia.ui

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class SingleActivityIntStateAction(
    private val value: Int,
    private val activity: SingleActivity,
    private val state: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The new value is set before the launch, so runActivityState reads it.
        state.intValue = value
        activity.lifecycleScope.launch(Dispatchers.Main) {
            runActivityState(activity, state)
        }
    }
}
