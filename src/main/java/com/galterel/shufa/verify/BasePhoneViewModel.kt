/*
 * Holds Compose state shared by the phone login screens: two dialog states, fields seeded from
 * LoginPrefs, the typed code, a sending flag and a countdown starting at 60. Subclass activities
 * replace onCodeSent with their own callback.
 */
package com.galterel.shufa.verify

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.calligraphy.LoginPrefs
import app.function.ComposeNodeFactory
import app.resource.ResourceProvider
import widget.ConfirmDialogState
import com.galterel.shufa.model.AppViewModel

abstract class BasePhoneViewModel : AppViewModel() {
    val store = ConfirmDialogState()
    val listeners = ConfirmDialogState()

    /**
     * Read once at construction, so later edits to phoneState or LoginPrefs do not change it.
     */
    val phoneNumber: String = LoginPrefs.lastPhoneNumber

    val phoneState = mutableStateOf(LoginPrefs.lastPhoneNumber)
    val pendingCodeState = mutableStateOf(LoginPrefs.lastPasswordPhone)
    val cachedValueState = mutableStateOf(LoginPrefs.lastPassword)

    val codeInput = mutableStateOf("")
    val isSending = mutableStateOf(false)
    val countdownSeconds = mutableIntStateOf(60)
    var onCodeSent: ComposeNodeFactory = ResourceProvider.DATE_FORMAT_DEFAULT
}
