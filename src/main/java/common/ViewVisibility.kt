package common

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.resource.UiHelper

/** VISIBLE when [visible], else GONE (UiHelper.setVisible). */
fun View.setVisible(visible: Boolean) = UiHelper.setVisible(this, visible)

/** Shows or hides the status and navigation bars of this activity's window. */
fun Activity.setSystemBarsVisible(visible: Boolean) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (visible) controller.show(WindowInsetsCompat.Type.systemBars())
    else controller.hide(WindowInsetsCompat.Type.systemBars())
}
