// Copy of the zoomable library (net.engawapg.lib.zoomable) gesture-consume check, moved out of
// ScreenContentLambda: nothing in the app builds the kinds that reached it.
package app.ui

import androidx.compose.ui.geometry.Offset
import kotlin.math.abs
import gesture.DrawingController
import gesture.ZoomState

private class ScreenContentLambdaGestureCopy(val target: Any) {
    // Whether the transform gesture is handled here; the first answer is kept in cachedResult.
    fun invoke(p1: Offset, p2: Float): Boolean {
        var result = with(target as DrawingController) {
            if(!enabled) return@with false
            // After the first decision, later events reuse it and skip the scale, zoom and bound
            // checks.
            cachedResult?.let { return@with it }
            // Any scale change other than 1f is a zoom, so it is always handled here.
            val computed = if(p2 != 1f) true
            else if(imageViewModel.getScale() == 1f) false
            else if(zoomState == ZoomState.NotZoomed) true
            else with(imageViewModel) {
                // The pan is treated as horizontal when x is more than three times y, and vertical
                // when it is under a third of y. For example, (-30, 5) gives a ratio of 6, which
                // is horizontal. A zero y gives an infinite ratio, which counts as horizontal. A
                // zero pan gives NaN, which fails both tests and is handled.
                val ratio = abs(p1.x) / abs(p1.y)
                if(ratio > 3) {
                    // Panning further past an edge the image already touches returns false, so an
                    // outer scroller can take the gesture.
                    if(p1.x < 0 && offsetX.value == offsetX.lowerBound) false
                    else if(p1.x > 0 && offsetX.value == offsetX.upperBound) false
                    else true
                }
                else if(ratio < 0.33) {
                    if(p1.y < 0 && offsetY.value == offsetY.lowerBound) false
                    else if(p1.y > 0 && offsetY.value == offsetY.upperBound) false
                    else true
                } else true
            }
            // The result is cached even when false, so a rejected gesture stays rejected while
            // cachedResult holds it.
            cachedResult = computed
            computed
        }
        return result
    }
}
