/*
 * Runs Dynasty.check on a phone string, then the phone view model's success handler on the main
 * thread, or its error handler with whichever exception was thrown.
 */
package app.verify

import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun PhoneCheckCoroutine(phoneStr: String, viewModel: PhoneViewModel) {
    try {
        Dynasty.check(phoneStr)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { PhoneCheckErrorCoroutine(e, viewModel) }
        return
    }

    try {
        withContext(Dispatchers.Main) { PhoneCheckSuccessCoroutine(viewModel) }
    } catch (checkException: Exception) {
        withContext(Dispatchers.Main) { PhoneCheckErrorCoroutine(checkException, viewModel) }
    }
}
