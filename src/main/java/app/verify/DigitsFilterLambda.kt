/*
 * Text-change callback that stores its input into a state, keeping only digits when the keyboard
 * type is Number.
 */
package app.verify

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType

internal class DigitsFilterLambda(val keyboardType: KeyboardType, val state: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(value: String) {
        var phone = value

        // For example, "12a-3" becomes "123"; any other keyboard type stores the text unchanged.
        if (keyboardType == KeyboardType.Number) {
            buildString {
                phone.forEach { if (it.isDigit()) append(it) }
            }.also {
                phone = it
            }
        }

        state.value = phone
    }
}
