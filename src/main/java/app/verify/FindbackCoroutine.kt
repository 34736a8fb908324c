/*
 * Submits a password reset for the view model's phone, then runs the success or error handler on
 * the main thread.
 */
package app.verify

import androidx.activity.OnBackPressedDispatcher
import app.resource.ApiProvider
import app.util.codec.toJsonStringBody
import com.galterel.shufa.verify.FindbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun FindbackCoroutine(
    viewModel: FindbackViewModel,
    password: String,
    backPress: OnBackPressedDispatcher
) {
    try {
        val phone = viewModel.phone.value
        // The phone fills both the phone and findback fields; the !! turns a null body into an
        // exception, which the catch below sends to the error handler.
        val params = mapOf(
            "phone" to phone, "password" to password, "findback" to phone
        ).toJsonStringBody()!!

        ApiProvider.shufaApi.findbackPassword(params, "YOUR_APP_KEY")
    } catch (findbackException: Exception) {
        withContext(Dispatchers.Main) { FindbackErrorCoroutine(viewModel) }
        return
    }

    try {
        withContext(Dispatchers.Main) { FindbackSuccessCoroutine(viewModel, backPress) }
    } catch (findbackSuccessException: Exception) {
        withContext(Dispatchers.Main) { FindbackErrorCoroutine(viewModel) }
    }
}
