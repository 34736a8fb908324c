/*
 * Runs Dynasty.check on a phone string and reports the outcome on the main thread, passing the
 * thrown exception to the error handler.
 */
package app.verify

import com.galterel.shufa.verify.FindbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun FindbackCheckCoroutine(phoneStr: String, viewModel: FindbackViewModel) {
    try {
        Dynasty.check(phoneStr)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { FindbackCheckErrorCoroutine(e, viewModel) }
        return
    }

    try {
        withContext(Dispatchers.Main) { FindbackCheckSuccessCoroutine(viewModel) }
    } catch (checkException: Exception) {
        // In this case the error handler receives the success handler's own exception.
        withContext(Dispatchers.Main) { FindbackCheckErrorCoroutine(checkException, viewModel) }
    }
}
