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

    // The same form state under the names the screen's pieces use.
    val feedbackText: MutableState<String> get() = content
    val contactText: MutableState<String> get() = contact
    val alertState: ConfirmDialogState get() = dialog
    val dialogState: ConfirmDialogState get() = dialog
    val pending: MutableState<Boolean> get() = submitting
    val feedbackFocused: MutableState<Boolean> = mutableStateOf(false)
    val contactFocused: MutableState<Boolean> = mutableStateOf(false)
    /** Set when the keyboard's done action finishes editing. */
    val completed: MutableState<Boolean> = mutableStateOf(false)
    /** Set once the server has answered the feedback post (received or failed). */
    val finished: MutableState<Boolean> = mutableStateOf(false)
}
