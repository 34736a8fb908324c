package com.galterel.shufa.ui.lanrotia

import android.content.pm.ActivityInfo
import app.calligraphy.tools.LanrotiaSettings
import app.view.compose.AutoRotateListener
import com.galterel.shufa.view.BaseActivity

/** The single screens' orientation listener: while 单字页面旋转 (singleRotate) is on, turns the screen to the rotation the sensor reports (0, 90, 180, 270). */
fun AutoRotateListener(activity: BaseActivity): AutoRotateListener = AutoRotateListener(activity) { rotation: Any? ->
    if (LanrotiaSettings.singleRotate.value) activity.requestedOrientation = when (rotation) {
        90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
