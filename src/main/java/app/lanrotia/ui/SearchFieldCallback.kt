/*
 * One callback class whose caseIndex picks how an incoming value updates valueState, so text
 * fields, switches, touch, focus and layout listeners can share it. Text cases store the string,
 * and cases 2, 10 and 12 also save it in preferences. Boolean cases store the flag, and case 6
 * also saves it under the Jizi setting key. Case 3 takes a MotionEvent, case 13 returns the stored
 * SubsamplingScaleImageView, and case 22 records focus. The layout cases record a measured width
 * or height. Each branch casts p1 without checking, so the argument type must match the case.
 */
package app.lanrotia.ui

import android.content.Context
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galterel.shufa.ui.lanrotia.WorkActivity
import app.calligraphy.JiziPreferences
import app.calligraphy.AppSettings
import app.ui.dashboard.SettingKey

class SearchFieldCallback(
    private val caseIndex: Int,
    private val valueState: MutableState<Any?>
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> { onText(p1 as String); return Unit }
            1 -> { onText(p1 as String); return Unit }
            2 -> { onText(p1 as String); return Unit }
            3 -> {
                val event = p1 as MotionEvent
                // Action 0 is MotionEvent.ACTION_DOWN, so a press sets the state to false.
                // Returning false reports the event as not consumed.
                if (event.action == 0) {
                    val zero = WorkActivity.zero
                    valueState.value = false
                }
                return false
            }
            4 -> { onText(p1 as String); return Unit }
            5 -> { onText(p1 as String); return Unit }
            6 -> { onFlag(p1 as Boolean); return Unit }
            7 -> { onText(p1 as String); return Unit }
            8 -> { onText(p1 as String); return Unit }
            9 -> { onText(p1 as String); return Unit }
            10 -> { onText(p1 as String); return Unit }
            11 -> { onText(p1 as String); return Unit }
            12 -> { onText(p1 as String); return Unit }
            13 -> {
                val context = p1 as Context
                // The Context is not used; the result is whatever view valueState holds, or null
                // if none has been stored.
                return valueState.value as SubsamplingScaleImageView?
            }
            14 -> { valueState.value = p1; return Unit }
            15 -> { valueState.value = p1; return Unit }
            16 -> { onFlag(p1 as Boolean); return Unit }
            17 -> { onFlag(p1 as Boolean); return Unit }
            18 -> { onLayout(p1 as LayoutCoordinates); return Unit }
            19 -> { onText(p1 as String); return Unit }
            20 -> { onText(p1 as String); return Unit }
            21 -> { valueState.value = p1 as Color; return Unit }
            22 -> {
                val state = p1 as FocusState
                val focused = state.isFocused
                valueState.value = focused
                return Unit
            }
            else -> { onLayout(p1 as LayoutCoordinates); return Unit }
        }
    }

    private fun onLayout(coordinates: LayoutCoordinates) {
        when (caseIndex) {
            // Width is overwritten on every layout pass.
            18 -> valueState.value = coordinates.size.width
            else -> {
                // Height is stored only while the state is 0, so the first nonzero height is kept
                // and later ones are ignored. valueState must already hold a Number here.
                if ((valueState.value as Number).toInt() == 0) {
                    valueState.value = coordinates.size.height
                }
            }
        }
    }

    private fun onText(s: String) {
        when (caseIndex) {
            0 -> valueState.value = s
            1 -> {
                val unusedField = TextInputPanel.baseSize
                valueState.value = s
            }
            2 -> {
                valueState.value = s
                // Besides updating the state, the text is persisted as the last jizi text.
                JiziPreferences.lastJiziText = s
            }
            4 -> valueState.value = s
            5 -> valueState.value = s
            7 -> valueState.value = s
            8 -> valueState.value = s
            9 -> valueState.value = s
            10 -> {
                valueState.value = s
                // Unlike the other text cases, this one also saves the text under
                // lastJFConvertText.
                AppSettings.putString2("lastJFConvertText", s)
            }
            11 -> valueState.value = s
            12 -> {
                valueState.value = s
                JiziPreferences.lastJiziText = s
            }
            19 -> valueState.value = s
            else -> valueState.value = s
        }
    }

    private fun onFlag(z: Boolean) {
        when (caseIndex) {
            6 -> {
                valueState.value = z
                // The flag is saved so the Jizi setting keeps its value.
                val key = SettingKey.Jizi.key
                AppSettings.putBoolean2(key, z)
            }
            16 -> valueState.value = z
            17 -> valueState.value = z
            else -> valueState.value = z
        }
    }
}
