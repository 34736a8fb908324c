/*
 * Holds the Kangxi dictionary lookup for the typed text: reset() runs only when the text has
 * Chinese characters, looks the text up on the IO dispatcher and hands the result, with this view
 * model and the text, to SearchResultJob on the main thread.
 */
package com.galterel.shufa.ui.tool

import android.annotation.SuppressLint
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.data.HistorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.tool.SearchResultJob

@SuppressLint("MutableCollectionMutableState")
class KangxiViewModel : BaseDictViewModel() {

    override fun getHistorySource(): HistorySource =
        HistorySource.Kangxi

    @JvmField val results = mutableStateOf<HashMap<Char, DictCharPage?>>(hashMapOf())



    @JvmField val pageIndex = mutableIntStateOf(0)


    override fun reset() {

        val target = searchText.value

        val chars = extractHanzi(target)

        // Text without Chinese characters starts no lookup and leaves results as they were.
        if (chars.isEmpty()) return

        viewModelScope.launch(context = Dispatchers.IO) {

            // The whole text is looked up, not only the extracted characters.
            val kangxi = DictRepository.lookup(KangxiDictSpec, target)

            withContext(Dispatchers.Main) {
                SearchResultJob(this@KangxiViewModel, kangxi, target, null).invokeSuspend(Unit)
            }
        }
    }
}
