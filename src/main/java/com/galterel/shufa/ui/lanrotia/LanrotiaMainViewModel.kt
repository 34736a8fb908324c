/*
 * View model for a grouped list of works, with initial sort order, pager page, group and script
 * filter taken from SortPreferences and AppSettings. Works from CalligrapherRepository are grouped
 * by pinyin or by author according to sortOrder, then narrowed by selectedFont in
 * applyBigFontFilter, which publishes the result through groupedWorks; reload reruns it after a
 * setting changes. A search keyword also adds a group of matching calligraphers.
 */
package com.galterel.shufa.ui.lanrotia

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.lanrotia.ui.LanrotiaGroupsProvider
import app.lanrotia.ui.SortOrder
import app.calligraphy.AppSettings
import app.calligraphy.CalligrapherRepository
import app.calligraphy.SortPreferences
import app.calligraphy.CalligraphyScript as ScriptType
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import app.locale.LocaleText

class LanrotiaMainViewModel : BaseLanrotiaViewModel() {
    override fun getHistorySource(): HistorySource =
        HistorySource.SearchLanrotia

    val pageIndex = mutableIntStateOf(SortPreferences.lastSelectedPage)
    internal val selectedGroup = mutableStateOf(SortPreferences.getAuthorSortType())
    /**
     * Reads the order saved under btOrderType, passing Author's name as the default.
     */
    val sortOrder = mutableStateOf<SortOrder>(
        SortOrder.valueOf(
            AppSettings.getString(
                "btOrderType",
                SortOrder.Author.toString()
            )!!
        )
    )

    val selectedFont = mutableStateOf<ScriptType?>(
        try {
            // A stored name that is not a ScriptType entry makes valueOf throw; it is caught as
            // null, which means no script filter.
            ScriptType.valueOf(AppSettings.getString("btFontSelected", "")!!)
        } catch (_: Exception) {
            null
        }
    )

    /**
     * Runs after sortOrder and selectedFont are initialized, since both are declared above it, so
     * applyBigFontFilter can read them.
     */
    init {
        isListView.value = false
        applyBigFontFilter()
    }

    override fun onGroupsChanged(keyword: String, result: LinkedHashMap<String, List<Any>>) {
        val match = CalligrapherRepository.allCalligraphers().filter {
            it.name.contains(keyword) || it.alias.contains(keyword)
        }
        // The group is added only when at least one calligrapher's name or alias contains the
        // keyword; its label is picked by LocaleText.choose.
        if (match.isNotEmpty()) result[LocaleText.choose("匹配书法家", "匹配書法家")] = match
    }

    val worksByGroups: Map<Any, List<List<LanrotiaWork>>>
        get() = when (sortOrder.value) {
            SortOrder.Az -> worksByPinyinOrganized.value
            else -> worksByAuthor.value
        } as Map<Any, List<List<LanrotiaWork>>>
    val allWorks: List<LanrotiaWork>
        get() = CalligrapherRepository.allWorks()

    val authorWorksByGroup by lazy(LanrotiaGroupsProvider(this, 1))
    val fontMatchedWorks by lazy(LanrotiaGroupsProvider(this, 0))

    fun applyBigFontFilter() {
        val allGroups = worksByGroups
        val keyword = selectedFont.value
        if (keyword != null) {
            // Keeps in each group only the rows whose first work matches the script, then drops
            // groups left empty: a group of three rows with one match keeps one row, and a group
            // with no match disappears.
            val filtered = allGroups.mapValues { (_, works) ->
                works.filter { it.first().matchBigFont(keyword) }
            }.filterValues { it.isNotEmpty() }
            groupedWorks.value = filtered
        } else {
            groupedWorks.value = allGroups
        }
    }

    override fun getWorkList(): List<LanrotiaWork> = allWorks

    @get:JvmName("workListValue") val workList: List<LanrotiaWork> get() = allWorks

    /** Regroups after the order (btOrderType) changed. */
    fun reload() = applyBigFontFilter()

    /** Page MainActivity last left the tab on (1 = main page). */
    var lastPage = 0
    @set:JvmName("assignListViewClick") var listViewClick: (Int) -> Unit = {}
    @set:JvmName("assignMapClick") var mapClick: (Int) -> Unit = {}

    fun setListViewClick(callback: (Int) -> Unit) { listViewClick = callback }

    fun setMapClick(callback: (Int) -> Unit) { mapClick = callback }

    /** Shows pager page [page] and remembers it (lastSelectedPage). */
    fun setCurrentPage(page: Int) {
        pageIndex.intValue = page
        SortPreferences.lastSelectedPage = page
    }
}
