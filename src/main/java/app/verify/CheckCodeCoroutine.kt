/*
 * Checks a code against the view model's phone through Dynasty.register, then runs the success or
 * error handler on the main thread.
 */
package app.verify

import androidx.compose.runtime.MutableState
import com.galterel.shufa.verify.FindbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun CheckCodeCoroutine(
    viewModel: FindbackViewModel,
    code: String,
    checkState: MutableState<Boolean>
) {
    try {
        val phone = viewModel.phone.value
        // The phone is read from the view model here, not passed in, so it must be set before this
        // call.
        Dynasty.register(phone, code)
    } catch (verifyException: Exception) {
        withContext(Dispatchers.Main) { CheckCodeErrorCoroutine(viewModel) }
        return
    }

    try {
        // An exception thrown inside the success handler also ends in the error handler.
        withContext(Dispatchers.Main) { CheckCodeSuccessCoroutine(checkState) }
    } catch (checkException: Exception) {
        withContext(Dispatchers.Main) { CheckCodeErrorCoroutine(viewModel) }
    }
}
