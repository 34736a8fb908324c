/*
 * Shared search state for view models: search text, query and flags, a dialog host for info
 * messages, and history and result loaders built from HistoryLiveDataLoader. Subclasses supply the
 * history source and may change the empty-search text.
 */
package com.galterel.shufa.model

import androidx.compose.runtime.mutableStateOf
import app.resource.UiHelper
import app.util2.lazySynchronized
import com.galterel.shufa.data.HistorySource
import widget.ConfirmDialogState
import widget.HistoryLiveDataLoader
import text.isAvailableChinese

abstract class BaseViewModel : AppViewModel() {



	@JvmField val searchText = mutableStateOf("")
	@JvmField val messageHost = ConfirmDialogState() // 仅消息提示
	val isSearching = mutableStateOf(false)
	@JvmField val isSearchActive = mutableStateOf(false)
	val query = mutableStateOf<CharSequence>("")

	abstract fun getHistorySource(): HistorySource

	/**
	 * Open so a subclass can show its own wording when validateText gets empty input.
	 */
	open fun getEmptySearchMessage(): String {
		return UiHelper.localize("search_text_is_empty")
	}

	/**
	 * Returns true only for non-empty text that passes isAvailableChinese; each rejection shows
	 * one info dialog and returns false, and the empty check runs first.
	 */
	fun validateText(text: String): Boolean {
		if (text.isEmpty()) {
			messageHost.show(getEmptySearchMessage() ,UiHelper.localize("info"))
			return false
		}
		else if (!text.isAvailableChinese()){
			messageHost.show(UiHelper.localize("no_available_chinese"), UiHelper.localize("info"))
			return false
		}
		return  true
	}

	/**
	 * Casts the results loader value to a State of a list; true only when search is active and
	 * that list has at least one entry.
	 */
	fun hasVisibleResults(): Boolean {
		return isSearchActive.value
				&& (resultsState.value as androidx.compose.runtime.State<List<*>>).value.isNotEmpty()
	}

	val historyState = lazySynchronized(HistoryLiveDataLoader(this, 0))

	val resultsState = lazySynchronized(HistoryLiveDataLoader(this, 1))
	val selectedEntry = mutableStateOf<Any?>(null)
}
