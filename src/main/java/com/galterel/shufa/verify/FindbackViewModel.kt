package com.galterel.shufa.verify

import androidx.compose.runtime.mutableStateOf

/** Find-back password screen: the phone number (set from the starting intent), SMS code, new password. */
class FindbackViewModel : BasePhoneViewModel() {
    /** The number whose password is reset; the same state FindbackActivity fills from its extras. */
    val phone = phoneState
    val password = mutableStateOf("")
    /** Turns true once the SMS code has been verified, which lets the new password be sent. */
    val codeChecked = mutableStateOf(false)
}
