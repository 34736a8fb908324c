package app.ui.compose

import android.graphics.Bitmap
import app.calligraphy.AppSettings
import app.ui.tool.PuzzleSetting
import com.galterel.shufa.ui.tool.PuzzleViewModel

/** Stores [value] under the setting's key ("puzzle" + name) in the form PuzzleSetting.value reads it back. */
fun PuzzleSetting.Companion.save(setting: PuzzleSetting, value: Any) {
    when (value) {
        is Boolean -> AppSettings.putBoolean2(setting.settingKey, value)
        is Int -> AppSettings.putInt2(setting.settingKey, value)
        else -> AppSettings.putString2(setting.settingKey, value.toString())
    }
}

/** Hands a picked image to the puzzle page (its onImagesSelected callback). */
fun PuzzleViewModel.onBitmapReady(bitmap: Bitmap) = onImagesSelected(bitmap)
