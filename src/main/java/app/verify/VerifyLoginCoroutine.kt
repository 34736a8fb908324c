/*
 * Logs in on the IO dispatcher, saves the user, then navigates back and dismisses the privacy
 * dialog.
 */
package app.verify

import androidx.activity.OnBackPressedDispatcher
import app.calligraphy.LoginState
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun VerifyLoginCoroutine(
    backPress: OnBackPressedDispatcher,
    viewModel: PhoneViewModel,
    phone: String,
    password: String
) {
    // A login failure throws here, so no user is saved and no navigation happens.
    val user = withContext(Dispatchers.IO) { LoginCoroutine(phone, password) }

    LoginState.saveUser(user)
    backPress.onBackPressed()
    dismissPrivacyDialog(viewModel)
}
