/*
 * Drives simplified/traditional conversion. convert closes the search bar and refuses empty text
 * with a message. Otherwise it shows a loading dialog and hands the text, the mode and this model
 * to TranslateTextCoroutine on an IO coroutine.
 */
package com.galterel.shufa.ui.tool

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.util.TranslateMode
import widget.ConfirmDialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resource.UiHelper
import app.ui.tool.TranslateTextCoroutine

class JfConvertViewModel : BaseViewModel() {

    val toaster = ConfirmDialogState()
    /** The progress dialog of a running conversion (the same state as toaster), as the result callbacks close it. */
    @JvmField val isLoading: ConfirmDialogState = toaster
    override fun getHistorySource(): HistorySource = HistorySource.JianFan
    @JvmField val inputText = mutableStateOf("")

    fun convert(mode: TranslateMode) {
        isSearchActive.value = false
        // Converts searchText, not inputText.
        val text = searchText.value
        // Refused before the dialog opens, so an empty input never leaves a progress dialog on
        // screen.
        if (text.isEmpty()) {
            messageHost.show(title = UiHelper.localize("text_is_empty"))
            return
        }
        // Shown before the background work starts, so it stays up until the result callbacks close
        // it.
        toaster.show(UiHelper.localize("loading_progress"))
        viewModelScope.launch(Dispatchers.IO) {
            TranslateTextCoroutine(text, mode, this@JfConvertViewModel)
        }
    }
}
