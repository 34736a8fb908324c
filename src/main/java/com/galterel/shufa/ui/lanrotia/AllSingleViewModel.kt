/*
 * Holds all singles of one work and sorts them into titled sections for display. The sections
 * follow the chosen order: by page, by radical from radicalTable, or by structure from
 * structureTable. groupSingles saves the chosen order in AppSettings. It builds a fresh
 * insertion-ordered map and swaps it into groupedSingles in one assignment. It also rebuilds one
 * false selection flag per section title.
 */
package com.galterel.shufa.ui.lanrotia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.model.ChineseVersion
import app.locale.LocaleText.pick as chineseText
import app.lanrotia.ui.ShapeMode as OrderType
import app.calligraphy.AppSettings
import com.galterel.shufa.ui.lanrotia.AllSingleUiState as LoginState
import tables.defaultWork
import tables.radicalTable
import tables.structureTable
import tables.traditionalStructureNames
import texts.repeatedGroupTitle
import utils.digitalToChinese

class AllSingleViewModel() : BaseDrawViewModel() {

    override fun getHistorySource(): HistorySource = HistorySource.Dict

    val loadState: MutableState<List<Any>> = mutableStateOf(emptyList())
    val currentSingle: MutableState<LanrotiaSingle> = mutableStateOf(LanrotiaSingle.EMPTY_SINGLE)
    val uiState: MutableState<LoginState> = mutableStateOf(LoginState.Idle)
    val cache = hashMapOf<String, LanrotiaSingle>()
    /**
     * Stays defaultWork until AllSingleActivity assigns the loaded work.
     */
    var work: LanrotiaWork = defaultWork
    val singles = arrayListOf<LanrotiaSingle>()
    /**
     * The last order is restored from settings; valueOf throws if the stored text names no
     * OrderType constant.
     */
    val orderType: MutableState<OrderType> =
        mutableStateOf(OrderType.valueOf(AppSettings.getString("lastAllSingleOrderType", OrderType.Default.toString())!!))
    /**
     * A LinkedHashMap, so sections keep the order in which groupSingles adds them.
     */
    val groupedSingles = mutableStateOf(linkedMapOf<String, List<LanrotiaSingle>>())
    val selectionStates: HashMap<String, MutableState<Boolean>> = hashMapOf()
    /** Key of the singles list: a new value rebuilds the list (with the same scroll state). */
    val listKey = mutableStateOf(0)

    /**
     * The order is saved even for a type that falls into the else branch, which leaves an empty
     * section map.
     */
    fun groupSingles(type: OrderType) {
        orderType.value = type
        AppSettings.putString("lastAllSingleOrderType", type.toString())
        val newGrouped = linkedMapOf<String, List<LanrotiaSingle>>()
        selectionStates.clear()
        // repeated characters get a group of their own
        val repeated = singles.filter { it.repeat }
        val unique = singles.filter { !it.repeat }
        when (type) {
            OrderType.Default -> {
                // Pages follow the order in which each imageId first appears: ids 7, 7, 3 give
                // page 1 for id 7 and page 2 for id 3. This order keeps repeated singles in their
                // page sections.
                val pages = singles.map { it.imageId }.distinct()
                pages.withIndex().forEach {
                    val pageText = "第${(it.index + 1).digitalToChinese()}" + chineseText("页", "頁")
                    val list = mutableListOf<LanrotiaSingle>()
                    singles.forEach { single ->
                        if (single.imageId == it.value) list += single
                    }
                    newGrouped[pageText] = list
                }
            }

            // Sections follow radicalTable's order, and each is titled by the radical. If a
            // radical appears twice in the table, the later put replaces the list but keeps the
            // first position.
            OrderType.Radical -> {
                radicalTable.forEach { (_, radicals) ->
                    radicals.forEach {
                        val list = mutableListOf<LanrotiaSingle>()
                        unique.forEach { single ->
                            if (single.radical == it) list += single
                        }
                        // Radicals with no matching single get no section.
                        if (list.isNotEmpty()) newGrouped[it] = list
                    }
                }
                if (repeated.isNotEmpty()) newGrouped[repeatedGroupTitle()] = repeated
            }

            OrderType.Structure -> {
                // The first entry of each table value is matched against the single's structure
                // plus "结构", so a structure of "左右" matches "左右结构".
                structureTable.values.forEach {
                    var structure = it[0]
                    val list = mutableListOf<LanrotiaSingle>()
                    unique.forEach { single ->
                        if (single.structure + "结构" == structure) {
                            list += single
                        }
                    }
                    if (list.isNotEmpty()) {
                        // The traditional name replaces only the section title after matching, and
                        // it is used only when a mapping exists.
                        if (AppSettings.getChineseVersion() == ChineseVersion.Traditional) {
                            val traditional = traditionalStructureNames[structure]
                            if (traditional != null) structure = traditional
                        }
                        newGrouped[structure] = list
                    }
                }
                if (repeated.isNotEmpty()) newGrouped[repeatedGroupTitle()] = repeated
            }

            else -> {}
        }
        // Every section gets its own flag, including the repeated section, and each starts
        // unselected.
        newGrouped.forEach {
            selectionStates[it.key] = mutableStateOf(false)
        }
        // Assigning a new map object, not changing the old one, is what notifies readers of the
        // state.
        groupedSingles.value = newGrouped
    }
}
