/*
 * Click action that saves a chosen brush width (kind 0) or drawing colour (kind 1) in AppSettings
 * and pushes it into SingleViewModel's shared state. Any other kind changes nothing and just
 * returns the index.
 */
package app.lanrotia.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel
import app.calligraphy.AppSettings

class DrawSettingAction(
    private val index: Int,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> { apply(); return Unit }
            1 -> { apply(); return Unit }
            else -> return index
        }
    }

    private fun apply() {
        when (kind) {
            0 -> {
                val s = SingleViewModel.brushWidths
                AppSettings.putInt2("drawWidthKey", index)
                val v: MutableIntState = SingleViewModel.drawWidthState
                val s1 = SingleViewModel.brushWidths
                // The index wraps by the list size: index 7 with 5 widths selects the width at
                // position 2. brushWidths must not be empty.
                v.intValue = (s1[index % s1.size] as Number).toInt()
            }
            else -> {
                val s = SingleViewModel.brushWidths
                AppSettings.putInt2("drawColor", index)
                val w: MutableState<Color> = SingleViewModel.drawColorState
                val t = SingleViewModel.drawColors
                // The colour is read back from the saved setting (default 0) rather than taken
                // from index, and it wraps the same way.
                w.value = t[AppSettings.getInt2("drawColor", 0) % t.size]
            }
        }
    }
}
