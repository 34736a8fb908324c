/*
 * Watches each draw pass of the activity's window and calls the listener only when the keyboard's
 * open state flips. The state lives in a caller-supplied BooleanRef, so its starting value decides
 * whether the first draw reports anything.
 */
package app.resource

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Ref

/**
 * Reports keyboard open/close changes by comparing the visible display frame height with the screen height.
 */
class KeyboardVisibilityListener(
    private val activity: ComponentActivity,
    private val visibleDisplayFrame: Rect,
    private val screenHeight: Int,
    private val keyboardHeightThreshold: Int,
    private val isKeyboardOpen: Ref.BooleanRef,
    private val listener: Function1<Boolean, Unit>
) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        val view = activity.window.decorView
        view.getWindowVisibleDisplayFrame(visibleDisplayFrame)
        // This is the height hidden from the visible frame. With a screen of 2000, a frame top of
        // 0 and a bottom of 1200, 800 pixels are covered, which counts as open when the threshold
        // is 300 or less.
        val keyboardHeight = screenHeight - (visibleDisplayFrame.bottom - visibleDisplayFrame.top)
        val isCurrentlyOpen = keyboardHeight >= keyboardHeightThreshold
        if (isKeyboardOpen.element != isCurrentlyOpen) {
            isKeyboardOpen.element = isCurrentlyOpen
            listener(java.lang.Boolean.valueOf(isCurrentlyOpen))
        }
    }
}
