/*
 * Runs the Guhanyu dictionary search. reset reads the current search text and, if it contains
 * Chinese, runs GuhanyuSearchSuspend on an IO coroutine, passing this model, which holds the
 * per-character results map and the result count.
 */
package com.galterel.shufa.ui.tool

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.data.HistorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.tool.GuhanyuSearchSuspend

@SuppressLint("MutableCollectionMutableState")
class GuhanyuViewModel : BaseDictViewModel() {

    override fun reset() {
        val text = searchText.value
        // Text with no Chinese characters starts no search and leaves earlier results in place.
        if (filterChinese(text).isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            GuhanyuSearchSuspend(text, this@GuhanyuViewModel).invoke(this) // built and run
        }
    }

    override fun getHistorySource(): HistorySource = HistorySource.Guhanyu
    @JvmField val results: MutableState<MutableMap<Char, com.galterel.shufa.data.Guhanyu>?> = mutableStateOf(LinkedHashMap())
    @JvmField val resultCount = mutableIntStateOf(0)
}
