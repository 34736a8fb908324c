/*
 * Runs the whole login on the main thread and shows the error handler if any step throws.
 */
package app.verify

import androidx.activity.OnBackPressedDispatcher
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun PhoneVerifyCoroutine(
    backPress: OnBackPressedDispatcher,
    viewModel: PhoneViewModel,
    phone: String,
    password: String
) {
    try {
        // The login request itself moves to IO inside VerifyLoginCoroutine.
        withContext(Dispatchers.Main) { VerifyLoginCoroutine(backPress, viewModel, phone, password) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { PhoneVerifyErrorCoroutine(viewModel) }
    }
}
