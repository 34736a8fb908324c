package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.galterel.shufa.model.AppViewModel

import widget.ConfirmDialogState

/**
 * Form state for the feedback screen. sendEnabled starts true and is switched off by sendFeedback.
 */
class FeedbackViewModel : AppViewModel() {
    val dialog: ConfirmDialogState = ConfirmDialogState()
    val content: MutableState<String> = mutableStateOf("")
    val contact: MutableState<String> = mutableStateOf("")
    val submitting: MutableState<Boolean> = mutableStateOf(false)
    val contactError: MutableState<Boolean> = mutableStateOf(false)
    val sendEnabled = mutableStateOf(true)
}
