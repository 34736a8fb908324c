package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import app.calligraphy.SearchState

import com.galterel.shufa.model.AppViewModel

import widget.ConfirmDialogState

/**
 * State for the nickname screen.
 */
class UserViewModel : AppViewModel() {
    val dialog: ConfirmDialogState = ConfirmDialogState()
    val loading = mutableStateOf(false)
    /**
     * Holds the MutableState object that SearchState.keyword returned at creation, so writes go to
     * that same object.
     */
    val username: MutableState<String> = SearchState.keyword

    /** The same dialog, under the names the delete-account steps use. */
    val confirmDialog: ConfirmDialogState get() = dialog
    @JvmField val dialogState: ConfirmDialogState = dialog

    /** The rename request is running (the same flag as [loading]); UsernameUpdatedAction clears it. */
    @JvmField val editingName: MutableState<Boolean> = loading

}
