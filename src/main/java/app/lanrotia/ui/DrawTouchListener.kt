package app.lanrotia.ui

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

/**
 * The draw panel's touch handler in the form pointerInteropFilter takes: [StrokeTouchListener]
 * over the panel's current-stroke points and finished strokes (mode as there).
 */
class DrawTouchListener(
    points: MutableState<ArrayList<Any>>,
    strokes: MutableState<ArrayList<Any>>,
    mode: Int
) : (MotionEvent) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    private val listener = StrokeTouchListener(points as MutableState<Any?>, strokes as MutableState<Any?>, mode)

    override fun invoke(event: MotionEvent): Boolean = listener.invoke(event)
}
