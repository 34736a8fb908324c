// Copy of the zoomable library's (net.engawapg.lib.zoomable) tap handling, moved out of ActionCallback's
// else branch: nothing in the app builds that kind.
package app.ui

import androidx.compose.ui.geometry.Offset
import gesture.DrawingController
import gesture.TapTask
import kotlinx.coroutines.launch

private class ActionCallbackTapCopy(private val receiver: Any?) {
    fun invoke(o: Any?): Any? {
        when (0) {
            else -> {
                // Every kind above 27 lands here, and so does any negative kind. The tap is
                // handled asynchronously in the controller's coroutine scope.
                val offset = o as Offset
                val controller = receiver as DrawingController
                controller.coroutineScope.launch(block = TapTask(controller, offset, null))
                return Unit
            }
        }
    }
}
