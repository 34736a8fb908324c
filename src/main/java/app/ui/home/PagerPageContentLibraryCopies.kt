// Copy of the zoomable library (net.engawapg.lib.zoomable) transform-gesture callback, moved out of
// PagerPageContent: nothing in the app builds a PagerPageContent of a variant other than 0.
package app.ui.home

import androidx.compose.ui.geometry.Offset
import gesture.DrawGestureHandler
import gesture.DrawingController
import kotlinx.coroutines.launch

private class PagerPageContentGestureCopy(val receiver: Any) {
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (1) {
            // Gesture callback: handed to the drawing controller while it is enabled
            else -> {
                val centroid = p1 as Offset
                val pan = p2 as Offset
                val zoom = (p3 as Number).toFloat()
                val timestamp = (p4 as Number).toLong()
                val controller = receiver as DrawingController
                // Gestures are dropped while the controller is disabled. Handling is launched in
                // the controller's scope, so invoke returns before it finishes.
                if (controller.isEnabled) {
                    controller.coroutineScope.launch {
                        DrawGestureHandler(controller, pan, zoom, centroid, timestamp)
                    }
                }
            }
        }
    }
}
