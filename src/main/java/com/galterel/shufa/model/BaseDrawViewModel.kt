/*
 * Base state for drawing screens: processing and loading flags, a selected count, and item and
 * selection lists held as Compose state, plus a click handler that the constructor replaces with a
 * DrawAction.
 */
package com.galterel.shufa.model

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.calligraphy.tools.LanrotiaSettings
import app.drawable.ColorPalette
import app.util2.lazySynchronized
import widget.DrawAction

abstract class BaseDrawViewModel : BaseViewModel() {
	val isProcessing = mutableStateOf(false)
	val selectedCount = mutableIntStateOf(0)
	val dataRepository = lazySynchronized(ColorPalette.initializer)
	var clickHandler: () -> Unit = ColorPalette.emptyHandler

	val isLoading = mutableStateOf(false)
	val items = mutableStateOf<ArrayList<Any>>(arrayListOf())
	val selectedItems = mutableStateOf<ArrayList<Any>>(arrayListOf())


	init {
		clickHandler = DrawAction(this, 0)
	}

	/**
	 * Gives the selected count only while LanrotiaSettings.homeRotate is on; otherwise 0, for
	 * example 5 selected with the setting off gives 0.
	 */
	fun getVisibleCount(): Int {
		if (LanrotiaSettings.homeRotate.value) {
			return selectedCount.intValue
		}

		return 0
	}

	fun clearItems() {
		// Both lists get new instances instead of being cleared in place, because mutableStateOf
		// only reports a change when the value reference changes.
		items.value = arrayListOf()
		selectedItems.value = arrayListOf()

	}

}
