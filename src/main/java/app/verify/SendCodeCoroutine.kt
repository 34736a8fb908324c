/*
 * Optionally verifies a code with Dynasty.register, then runs the send-code request on the main
 * thread; any failure reaches the error handler with its exception.
 */
package app.verify

import androidx.activity.OnBackPressedDispatcher
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SendCodeCoroutine(
    checkCode: Boolean, phone: String,
    code: String, phoneStr: String,
    backPress: OnBackPressedDispatcher,
    viewModel: PhoneViewModel
) {
    try {
        // When checkCode is false no verification runs, and the request always follows.
        if (checkCode) {
            Dynasty.register(phone, code)
        }
    } catch (verifyException: Exception) {
        withContext(Dispatchers.Main) { SendCodeErrorCoroutine(verifyException, viewModel) }
        return
    }

    try {
        // Strips plus signs, so "+861234" becomes "861234".
        val phone86 = phoneStr.replace("+", "")
        withContext(Dispatchers.Main) { SendCodeRequestCoroutine(backPress, viewModel, phone86, phone) }
    } catch (registerException: Exception) {
        withContext(Dispatchers.Main) { SendCodeErrorCoroutine(registerException, viewModel) }
    }
}
