/*
 * Classifies one pointer sequence as a tap, a double tap or neither, calling onDown at the first
 * press and onFinish on every path. While the first press lasts, zoomHandler decides per event
 * whether panHandler gets the centroid, pan, zoom and time. Flags record movement, zoom and a long
 * hold. Only a sequence free of all these waits up to the double-tap timeout for a second press.
 * No second press reports onTap; a second press reports onDoubleTap unless it was zoomed, panned
 * or held.
 */
package gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import net.engawapg.lib.zoomable.a

/** Handle tap and double tap gestures. */
private suspend fun AwaitPointerEventScope.TapGestureHandler(
    onDown: () -> Unit,
    onDoubleTap: (Offset) -> Unit,
    onTap: (Offset) -> Unit,
    onFinish: () -> Unit,
    zoomHandler: (Offset, Float) -> Boolean,
    panHandler: (Offset, Offset, Float, Long) -> Unit,
    enableZoom: Boolean
) {
    // With requireUnconsumed false, the press counts even if another handler already consumed it.
    val firstDown = awaitFirstDown(requireUnconsumed = false)
    onDown()
    var lastEvent = firstDown
    var pointerWasMoved = false
    var hasZoomed = false
    var wasInZoom = false
    var timeInLongPress = false
    // Track the first gesture until all pointers are released
    a.b(
        this,
        { wasInZoom = true },
        { event: PointerEvent ->
            val zoom = event.calculateZoom()
            val pan = event.calculatePan()
            // Pan and zoom are forwarded, and flagged, only when zoomHandler accepts them;
            // rejected movement does not prevent a tap.
            if (zoomHandler(pan, zoom)) {
                panHandler(event.calculateCentroid(), pan, zoom, event.changes[0].uptimeMillis)
                if (zoom != 1f) hasZoomed = true
                if (pan != Offset.Zero) pointerWasMoved = true
            }
            lastEvent = event.changes[0]
        }
    )
    // For example, a press at 1000 ms whose last event comes at 1600 ms, with a 400 ms timeout,
    // gives 600 > 400, a long press and no tap.
    if (!pointerWasMoved &&
        lastEvent.uptimeMillis - firstDown.uptimeMillis > viewConfiguration.longPressTimeoutMillis
    ) {
        timeInLongPress = true
    }

    val hasMoved = pointerWasMoved
    val hasZoom = hasZoomed
    val hasLongPress = timeInLongPress
    if (!hasMoved && !hasZoom && !hasLongPress && !wasInZoom) {
        val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
            awaitFirstDown()
        }
        if (secondDown == null) {
            // The tap is reported at the last position seen during the first press.
            onTap(lastEvent.position)
            onFinish()
        } else {
            var isDoubleTap = true
            lastEvent = secondDown
            var isInZoom = false
            // Track the second gesture until all pointers are released
            a.b(
                this,
                { isInZoom = true },
                { event: PointerEvent ->
                    val zoom = event.calculateZoom()
                    val pan = event.calculatePan()
                    // In the second press, accepted zooming or panning cancels the double tap, and
                    // it is forwarded only when enableZoom is set.
                    if (enableZoom && zoomHandler(pan, zoom)) {
                        panHandler(event.calculateCentroid(), pan, zoom, event.changes[0].uptimeMillis)
                        isDoubleTap = false
                    }
                    lastEvent = event.changes[0]
                }
            )
            // Holding the second press past the long-press timeout also cancels the double tap.
            if (lastEvent.uptimeMillis - secondDown.uptimeMillis > viewConfiguration.longPressTimeoutMillis) {
                isDoubleTap = false
            }
            if (isDoubleTap && !isInZoom) {
                onDoubleTap(lastEvent.position)
            }
            onFinish()
        }
    } else {
        onFinish()
    }
}
