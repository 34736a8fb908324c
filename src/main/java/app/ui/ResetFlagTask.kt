package app.ui

import com.galterel.shufa.MainActivity
import kotlinx.coroutines.delay

/**
 * Background task for resetting the exit-pending flag.
 *
 * Waits 2 seconds, then clears the exit-pending flag.
 *
 * @param activity The main activity whose isExit to reset
 */
private suspend fun ResetFlagTask(activity: MainActivity) {
    // isExit stays set for 2000 ms; cancelling during the delay leaves it set.
    delay(2000)
    activity.isExit = false
}
