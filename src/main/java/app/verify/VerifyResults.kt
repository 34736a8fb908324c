package app.verify

import android.widget.Toast
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import app.calligraphy.LoginState
import app.locale.LocaleText
import app.util.codec.toJsonStringBody
import appcontext.AppContextHolder
import com.galterel.shufa.verify.BasePhoneViewModel
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Main-thread steps that follow the SMS / login / find-back requests of this package.

private fun toast(message: String) = Toast.makeText(AppContextHolder.context(), message, Toast.LENGTH_SHORT).show()

/** Code sent: the resend button counts down from 60 seconds. */
internal fun startCountdown(viewModel: BasePhoneViewModel) {
    viewModel.listeners.dismiss()
    viewModel.countdownSeconds.intValue = 60
    viewModel.isSending.value = true
    toast(LocaleText.pick("验证码已发送", "驗證碼已發送"))
}

/** Sending failed: the button is free again and the user is told. */
internal fun sendFailed(viewModel: BasePhoneViewModel) {
    viewModel.isSending.value = false
    viewModel.listeners.dismiss()
    viewModel.store.show(LocaleText.pick("验证码发送失败，请检查手机号", "驗證碼發送失敗，請檢查手機號"))
}

internal fun PhoneCheckSuccessCoroutine(viewModel: PhoneViewModel) = startCountdown(viewModel)
internal fun PhoneCheckErrorCoroutine(e: Exception, viewModel: PhoneViewModel) = sendFailed(viewModel)
internal fun FindbackCheckSuccessCoroutine(viewModel: FindbackViewModel) = startCountdown(viewModel)
internal fun FindbackCheckErrorCoroutine(e: Exception, viewModel: FindbackViewModel) = sendFailed(viewModel)

internal fun CheckCodeSuccessCoroutine(checkState: MutableState<Boolean>) { checkState.value = true }
internal fun CheckCodeErrorCoroutine(viewModel: FindbackViewModel) = toast(LocaleText.pick("验证码错误", "驗證碼錯誤"))

internal fun FindbackSuccessCoroutine(viewModel: FindbackViewModel, backPress: OnBackPressedDispatcher) {
    toast(LocaleText.pick("密码已重置", "密碼已重置"))
    backPress.onBackPressed()
}
internal fun FindbackErrorCoroutine(viewModel: FindbackViewModel) = toast(LocaleText.pick("密码重置失败，请稍后再试", "密碼重置失敗，請稍後再試"))

/** The SMS code passed: sign in with the phone and code, store the user and leave the login page. */
internal suspend fun SendCodeRequestCoroutine(backPress: OnBackPressedDispatcher, viewModel: PhoneViewModel, phone86: String, phone: String) {
    val code = viewModel.codeInput.value
    val user = withContext(Dispatchers.IO) { loginGalterelByCode(phone, code) }
    LoginState.saveUser(user)
    backPress.onBackPressed()
    dismissPrivacyDialog(viewModel)
}
internal fun SendCodeErrorCoroutine(e: Exception, viewModel: PhoneViewModel) = toast(LocaleText.pick("验证码错误", "驗證碼錯誤"))

internal fun PhoneVerifyErrorCoroutine(viewModel: PhoneViewModel) = toast(LocaleText.pick("登录失败，请检查手机号和密码", "登錄失敗，請檢查手機號和密碼"))

/** Closes the login page's progress dialog once signed in. */
internal fun dismissPrivacyDialog(viewModel: PhoneViewModel) = viewModel.dismissPrivacyDialog()

private suspend fun loginGalterelByCode(phone: String, code: String) =
    app.resource.loginGalterel(mapOf("phone" to phone, "code" to code).toJsonStringBody()!!, app.calligraphy.AccountType.Phone.toString())
