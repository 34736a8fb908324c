/*
 * Handles touch input and image updates through one callable, with behaviour chosen by mode. In
 * mode 0 it builds strokes: points gather in strokePoints, and on finger lift they are committed
 * to strokes. In mode 1 a touch-down resets both states to false. Any other mode reads
 * strokePoints as the large-image view and strokes as the bitmap to show. Each change replaces a
 * state's value instead of mutating it.
 */
package app.lanrotia.ui

import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.lanrotia.lambdas.StrokePoint

// mode 0：记录笔画触点；mode 1：按下时把两个状态置为 false；其他：给大图控件设置位图
class StrokeTouchListener(val strokePoints : MutableState<Any?>, val strokes : MutableState<Any?>, val mode: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (mode) {
            // Modes 0 and 1 cast the event to MotionEvent and use the Boolean overload; any other
            // argument type throws ClassCastException.
            0 -> return invoke(event as MotionEvent)
            1 -> return invoke(event as MotionEvent)
            else -> {
                val large_images : SubsamplingScaleImageView = strokePoints.value as SubsamplingScaleImageView
                val composite : Bitmap = strokes.value as Bitmap
                large_images.setImage(ImageSource.bitmap(composite))
                return Unit
            }
        }
    }

    fun invoke(event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val action = event.actionMasked
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {  // 手指抬起
                        // gather all the stroke data into a list
                        val tempStrokes = ArrayList<Any?>()
                        // A new list is built and assigned, rather than appending to the held one,
                        // so the state holder receives a different value.
                        tempStrokes.addAll(strokes.value as ArrayList<*>)
                        // Only strokes with more than three points are kept: a 3-point tap is
                        // dropped and a 4-point stroke is committed. Points are cleared in both
                        // cases.
                        if ((strokePoints.value as ArrayList<*>).size > 3) {
                            tempStrokes.add((strokePoints.value as ArrayList<*>).toList())
                        }
                        strokes.value = tempStrokes

                        // clear all of the stroke data
                        strokePoints.value = ArrayList<StrokePoint>()
                        return true
                    }
                    val points = strokePoints.value as ArrayList<*>
                    // Move events from a pointer other than the one that recorded the last point
                    // are consumed without being recorded; ACTION_DOWN skips this check.
                    if (points.isNotEmpty() && (points.last() as StrokePoint).pointerId != event.getPointerId(0)) {
                        // Different pointer, ignore it
                        return true
                    }
                }

                // 追加当前触点
                val tempPoints = ArrayList<Any?>()
                tempPoints.addAll(strokePoints.value as ArrayList<*>)
                // Each point stores the first pointer's id, its x and y, and the touch's toolMajor
                // size.
                tempPoints.add(StrokePoint(event.getPointerId(0), event.x, event.y, event.toolMajor))
                strokePoints.value = tempPoints
                return true
            }
            else -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    strokePoints.value = false
                    strokes.value = false
                }
                // Returning false leaves the event unconsumed, so other handlers can still receive
                // it.
                return false
            }
        }

    }

}
