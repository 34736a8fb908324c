/*
 * Click handler that starts the work activity from the given WorkIntroActivity; every mode value
 * takes the same call.
 */
package app.lanrotia.ui

import com.galterel.shufa.ui.lanrotia.WorkIntroActivity

class WorkIntroClickAction(
    private val activity: WorkIntroActivity,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0, 1 -> WorkIntroActivity.startWorkActivity(activity)
            else -> WorkIntroActivity.startWorkActivity(activity)
        }
    }
}
