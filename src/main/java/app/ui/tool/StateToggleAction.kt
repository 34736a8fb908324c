/*
 * Maps an integer action code to a fixed change of one MutableState. Codes 0, 1, 4, 5, 7 and 11
 * negate a Boolean, 2 and 8 set true, 3, 9 and any unknown code set false, and 6 and 13 clear the
 * value to an empty string.
 */
package app.ui.tool

import androidx.compose.runtime.MutableState
import app.verify.isPrivacyAccepted

class StateToggleAction(
    private val actionType: Int,
    private val mutableState: MutableState<Any?>
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            0 -> {
                // The cast throws ClassCastException if the state holds anything but a Boolean,
                // null included, and the same holds in every negating branch.
                val current = mutableState.value as Boolean
                mutableState.value = !current
            }
            1 -> {
                val current2 = mutableState.value as Boolean
                mutableState.value = !current2
            }
            2 -> {
                mutableState.value = true
            }
            3 -> {
                mutableState.value = false
            }
            4 -> {
                val current3 = mutableState.value as Boolean
                mutableState.value = !current3
            }
            5 -> {
                val current4 = mutableState.value as Boolean
                mutableState.value = !current4
            }
            6 -> {
                mutableState.value = ""
            }
            7 -> {
                val current7 = mutableState.value as Boolean
                mutableState.value = !current7
            }
            8 -> {
                mutableState.value = true
            }
            9 -> {
                mutableState.value = false
            }
            10 -> {
                // switch the background between white and black and store the choice
                val current10 = mutableState.value as JiziBgColor
                // Only White becomes Black and any other value becomes White, and the new value is
                // then saved as the BgColor setting.
                mutableState.value = if (current10 == JiziBgColor.White) JiziBgColor.Black else JiziBgColor.White
                SettingItem.save(SettingItem.BgColor, mutableState.value as JiziBgColor)
            }
            11 -> {
                val current11 = mutableState.value as Boolean
                mutableState.value = !current11
            }
            12 -> {
                // Negates the result of isPrivacyAccepted for this state rather than reading the
                // state's value directly.
                val current12 = isPrivacyAccepted(mutableState)
                mutableState.value = !current12
            }
            13 -> {
                mutableState.value = ""
            }
            else -> {
                mutableState.value = false
            }
        }
    }
}
