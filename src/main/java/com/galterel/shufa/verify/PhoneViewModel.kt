package com.galterel.shufa.verify

import androidx.compose.runtime.mutableStateOf
import app.calligraphy.LoginPrefs

class PhoneViewModel : BasePhoneViewModel() {
    /**
     * Starts true; PhoneVerifyActivity.onCreate decides whether verification can be skipped.
     */
    val needsVerification = mutableStateOf(true)
    val rememberPhoneEnabled = mutableStateOf(LoginPrefs.verifyCodeFree)
    val autoLoginEnabled = mutableStateOf(LoginPrefs.verifyAgreePrivacy)
}
