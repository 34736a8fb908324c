package com.galterel.shufa.verify

import androidx.compose.runtime.mutableStateOf
import app.calligraphy.AccountType
import app.calligraphy.LoginPrefs
import app.calligraphy.LoginState
import app.locale.LocaleText
import app.resource.UiHelper
import app.resource.loginGalterel
import app.util.codec.toJsonStringBody
import app.verify.Dynasty
import app.verify.LoginCoroutine
import app.verify.PhoneCheckCoroutine
import app.verify.dismissPrivacyDialog
import app.verify.showPasswordError
import app.verify.showPhoneError
import appcontext.AppContextHolder
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhoneViewModel : BasePhoneViewModel() {
    /**
     * Starts true; PhoneVerifyActivity.onCreate decides whether verification can be skipped.
     */
    val needsVerification = mutableStateOf(true)
    val rememberPhoneEnabled = mutableStateOf(LoginPrefs.verifyCodeFree)
    val autoLoginEnabled = mutableStateOf(LoginPrefs.verifyAgreePrivacy)

    /** Password tab: the phone number typed as user name, and the password. */
    val userName get() = pendingCodeState
    val password get() = cachedValueState

    /** Sends an SMS code to the number of the phone tab, once the privacy terms are accepted. */
    suspend fun sendCode() {
        val phone = phoneState.value
        when {
            !autoLoginEnabled.value -> showPhoneError(UiHelper.localize("agree_privacy_first"))
            phone.isEmpty() -> store.show(UiHelper.localize("input_phone_number"))
            else -> withContext(Dispatchers.IO) { PhoneCheckCoroutine(phone, this@PhoneViewModel) }
        }
    }

    /**
     * Signs in on the chosen tab: SMS code (the code is checked first) or password. Stores the user
     * and the numbers for next time; on failure shows the error and returns false.
     */
    suspend fun login(type: AccountType): Boolean {
        if (!autoLoginEnabled.value) { showPhoneError(UiHelper.localize("agree_privacy_first")); return false }
        return try {
            val user = withContext(Dispatchers.IO) {
                if (type == AccountType.Password) {
                    LoginCoroutine(userName.value.trim(), password.value)
                } else {
                    Dynasty.register(phoneState.value.trim(), codeInput.value.trim())
                    loginGalterel(mapOf("phone" to phoneState.value.trim(), "code" to codeInput.value.trim()).toJsonStringBody()!!, AccountType.Phone.toString())
                }
            }
            LoginState.saveUser(user)
            if (type == AccountType.Password) { LoginPrefs.lastPasswordPhone = userName.value.trim(); LoginPrefs.lastPassword = password.value }
            else LoginPrefs.lastPhoneNumber = phoneState.value.trim()
            LoginPrefs.verifyAgreePrivacy = true
            LoginPrefs.verifyCodeFree = rememberPhoneEnabled.value
            dismissPrivacyDialog()
            true
        } catch (e: Exception) {
            dismissPrivacyDialog()
            showPasswordError(LocaleText.pick("登录失败，请检查手机号和验证码或密码", "登錄失敗，請檢查手機號和驗證碼或密碼"))
            false
        }
    }

    /**
     * One-tap login with the SIM's number. The one-tap SDK here reports itself unavailable, so the
     * callback gets code 100 with the message and the SMS / password tabs are used instead.
     */
    fun gotoNextPageWithLocalPhoneNumberCode(callback: (Int, String) -> Unit) {
        var failed: String? = null
        PhoneNumberAuthHelper.getInstance(AppContextHolder.context(), object : TokenResultListener {
            override fun onTokenSuccess(result: String) {}
            override fun onTokenFailed(result: String) { failed = result }
        }).checkEnvAvailable(2)
        if (failed != null) callback(100, LocaleText.pick("本机号码一键登录不可用，请使用验证码登录", "本機號碼一鍵登錄不可用，請使用驗證碼登錄"))
    }
}
