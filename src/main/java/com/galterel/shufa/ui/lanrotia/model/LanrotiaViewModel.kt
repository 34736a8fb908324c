/*
 * Backs the lanrotia list screen for one LanrotiaSourceItem. Its source calligrapher, work list
 * and filter are each computed on first read and then cached. refreshGroups copies the ordered
 * groups into groupedWorks and resets one selection flag per group, so it must run again after the
 * order or stacking setting changes.
 */
package com.galterel.shufa.ui.lanrotia.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.lanrotia.lambdas.LanrotiaFilterLambda as ViewModelScopeLambda
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import app.calligraphy.Calligrapher as ScriptCalligrapher

class LanrotiaViewModel(
    val sourceItem: LanrotiaSourceItem
) : BaseLanrotiaViewModel() {

    val cache = HashMap<Any, Any>()
    private val _source = lazy(ViewModelScopeLambda(this, 1))
    val currentSource: ScriptCalligrapher
        get() = (_source.value as ScriptCalligrapher)
    /** The calligrapher of an author source; null for a pinyin-letter source. */
    val sourceState: ScriptCalligrapher?
        get() = _source.value as ScriptCalligrapher?
    private val _works = lazy(ViewModelScopeLambda(this, 0))
    private val _selection: MutableState<List<Any>> = mutableStateOf(emptyList())
    val itemSelectionStates = HashMap<Any, MutableState<Boolean>>()
    private val _filter = lazy(ViewModelScopeLambda(this, 2))
    val showSortMenu = mutableStateOf(false)
    val showMenu = mutableStateOf(false)
    val isProcessing = mutableStateOf(false)


    /**
     * An unknown key gets a fresh state that is not stored, so changes to it are lost and the next
     * call returns a different state.
     */
    fun getItemSelectionState(item: Any): MutableState<Boolean> {
        return itemSelectionStates[item] ?: mutableStateOf(false)
    }

    /**
     * groupedWorks is set first because the loop below takes its keys from the new groups.
     * Selection mode is turned off along with the old flags.
     */
    fun refreshGroups() {
        groupedWorks.value = getOrderedGroups()
        itemSelectionStates.clear()
        selectionMode.value = false
        for (groupKey in groupedWorks.value.keys) {
            itemSelectionStates[groupKey] = mutableStateOf(false)
        }
    }

    override fun getWorkList(): List<LanrotiaWork> {
        return _works.value as List<LanrotiaWork>
    }

    override fun getSource(): ScriptCalligrapher? {
        return sourceState
    }

    /** Regroups after the order changed (order menu). */
    fun refresh() = refreshGroups()

    override fun getHistorySource(): HistorySource {
        return HistorySource.SearchLanrotia
    }
}
