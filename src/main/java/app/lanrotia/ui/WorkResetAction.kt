/*
 * Performs one click action on the work view model, picked by changed, and then writes false into
 * resultProperty through StateUtils. Values 0, 1 and 2 select image click, menu item click and
 * fullscreen toggle, and any other value, negatives included, flips isExpanded.
 */
package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import app.resource.toggle
import app.util2.StateUtils
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import kotlin.Function0

class WorkResetAction(private val captured: WorkViewModel, private val resultProperty: MutableState<Boolean>, private val changed: Int) : Function0<Unit> {
    override fun invoke() {
        when (changed) {
            0 -> {
                captured.onImageClick()
                StateUtils.set(resultProperty, false)
            }
            1 -> {
                captured.onMenuItemClick()
                StateUtils.set(resultProperty, false)
            }
            2 -> {
                captured.onFullscreenToggle()
                StateUtils.set(resultProperty, false)
            }
            else -> {
                captured.isExpanded.toggle()
                StateUtils.set(resultProperty, false)
            }
        }
    }
}
