/*
 * Holds the shared state of the lanrotia browsing screens and turns a loaded work list into
 * grouped maps for display. Compose states keep the view mode, chosen order, stacking flag,
 * selection and current groups, and the order and stacking flag are seeded from AppSettings. One
 * lazy grouping exists for each order and stacking choice, and getGroupsForOrder picks among them.
 * Subclasses supply the work list and source through getWorkList and getSource. submitSearch
 * validates, logs and launches the search coroutine, and handleWorkSelection either opens a single
 * work or shows a sorted list.
 */
package com.galterel.shufa.ui.lanrotia.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.lanrotia.lambdas.OrderType
import app.lanrotia.lambdas.SearchImagesCoroutine
import app.lanrotia.lambdas.WorkComparator as d_2
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lanrotia.ui.LanrotiaGroupingLambda
import app.calligraphy.AppSettings
import app.calligraphy.HistoryRepository
import app.calligraphy.Calligrapher as ScriptCalligrapher

/**
 * Subclasses must override getWorkList, which throws here. They must also assign onClickWork
 * before any work is opened.
 */
abstract class BaseLanrotiaViewModel : BaseViewModel() {


    companion object {
        /**
         * Maps each author name to an inclusive integer range; 95..169, for example, covers 75
         * values. As a HashMap, its iteration order does not follow insertion order.
         */
        @JvmField
        val authorRanges = HashMap<String, IntRange>().apply {
            put("欧阳询", IntRange(95, 169))
            put("米芾", IntRange(170, 281))
            put("王羲之", IntRange(282, 511))
            put("颜真卿", IntRange(512, 580))
        }

        @JvmStatic
        fun removeAndMapWorks(
            works: ArrayList<LanrotiaWork>,
            remaining: ArrayList<LanrotiaWork>
        ): ArrayList<List<LanrotiaWork>> {
            // The set is built once before removal. Every copy of each work is removed from
            // remaining, matched by LanrotiaWork equality. Each work then becomes its own one-item
            // stack, in input order, with duplicates kept. An empty works list leaves remaining
            // unchanged and returns an empty list.
            remaining.removeAll(works.toSet())
            // Capacity is preset to works.size because exactly one stack is added per input work.
            return ArrayList<List<LanrotiaWork>>(works.size).apply {
                for (work in works) {
                    add(listOf(work))
                }
            }
        }

        /**
         * Same steps and result as removeAndMapWorks, as are the Alt, Second and Third variants
         * below.
         */
        @JvmStatic
        fun removeAndMapWorksCopy(
            works: ArrayList<LanrotiaWork>,
            remaining: ArrayList<LanrotiaWork>
        ): ArrayList<List<LanrotiaWork>> {
            remaining.removeAll(works.toSet())
            return ArrayList<List<LanrotiaWork>>(works.size).apply {
                for (work in works) {
                    add(listOf(work))
                }
            }
        }

        @JvmStatic
        fun removeAndMapWorksAlt(
            works: ArrayList<LanrotiaWork>,
            remaining: ArrayList<LanrotiaWork>
        ): ArrayList<List<LanrotiaWork>> {
            remaining.removeAll(works.toSet())
            return ArrayList<List<LanrotiaWork>>(works.size).apply {
                for (work in works) {
                    add(listOf(work))
                }
            }
        }

        @JvmStatic
        fun removeAndMapWorksSecond(
            works: ArrayList<LanrotiaWork>,
            remaining: ArrayList<LanrotiaWork>
        ): ArrayList<List<LanrotiaWork>> {
            remaining.removeAll(works.toSet())
            return ArrayList<List<LanrotiaWork>>(works.size).apply {
                for (work in works) {
                    add(listOf(work))
                }
            }
        }

        @JvmStatic
        fun removeAndMapWorksThird(
            works: ArrayList<LanrotiaWork>,
            remaining: ArrayList<LanrotiaWork>
        ): ArrayList<List<LanrotiaWork>> {
            remaining.removeAll(works.toSet())
            return ArrayList<List<LanrotiaWork>>(works.size).apply {
                for (work in works) {
                    add(listOf(work))
                }
            }
        }

        /**
         * Copies works into a fresh ArrayList, so the caller's list is not touched. remaining is
         * cast, so it must be an ArrayList at runtime or a ClassCastException is thrown. The same
         * holds for the four wrappers below, each pointing to its own helper.
         */
        @JvmStatic fun removeAndMap(works: List<LanrotiaWork>, remaining: MutableList<LanrotiaWork>): ArrayList<List<LanrotiaWork>> = removeAndMapWorks(ArrayList(works), remaining as ArrayList<LanrotiaWork>)
        @JvmStatic fun removeAndMapCopy(works: List<LanrotiaWork>, remaining: MutableList<LanrotiaWork>): ArrayList<List<LanrotiaWork>> = removeAndMapWorksCopy(ArrayList(works), remaining as ArrayList<LanrotiaWork>)
        @JvmStatic fun removeAndMapAlt(works: List<LanrotiaWork>, remaining: MutableList<LanrotiaWork>): ArrayList<List<LanrotiaWork>> = removeAndMapWorksAlt(ArrayList(works), remaining as ArrayList<LanrotiaWork>)
        @JvmStatic fun removeAndMap2(works: List<LanrotiaWork>, remaining: MutableList<LanrotiaWork>): ArrayList<List<LanrotiaWork>> = removeAndMapWorksSecond(ArrayList(works), remaining as ArrayList<LanrotiaWork>)
        @JvmStatic fun removeAndMap3(works: List<LanrotiaWork>, remaining: MutableList<LanrotiaWork>): ArrayList<List<LanrotiaWork>> = removeAndMapWorksThird(ArrayList(works), remaining as ArrayList<LanrotiaWork>)

        @JvmStatic
        fun sortWorks(
            model: BaseLanrotiaViewModel,
            works: List<LanrotiaWork>
        ): List<LanrotiaWork> {
            // Returns a new list and leaves works unchanged. sortedWith is stable, so works the
            // comparator treats as equal keep their input order.
            return works.sortedWith(
                d_2(6)
            )
        }

        /**
         * Drops a group when its list of stacks is empty or its first stack is empty; an empty
         * stack after the first does not remove the group. Example: {A: [], B: [[]], C: [[w], []]}
         * loses A and B and keeps C.
         */
        @JvmStatic
        fun removeEmptyGroups(groups: LinkedHashMap<Any, List<List<LanrotiaWork>>>) {
            // Keys are gathered first and removed after the loop, since removing from the map
            // while iterating its key set would throw ConcurrentModificationException.
            val emptyKeys = ArrayList<Any>()
            for (key in groups.keys) {
                if (groups[key]!!.isEmpty() || groups[key]!!.firstOrNull()?.isEmpty() == true) {
                    emptyKeys.add(key)
                }
            }
            for (key in emptyKeys) {
                groups.remove(key)
            }
        }

        /**
         * Returns true once the search is launched, not when it finishes. The callback is handed
         * to the search coroutine unchanged.
         */
        @JvmStatic
        fun submitSearch(
            model: BaseLanrotiaViewModel,
            focusManager: FocusManager,
            searchText: String,
            callback: (() -> Unit)?
        ): Boolean {
            val keyword = searchText
            // Invalid text returns false before any side effect, so focus, history and search are
            // left alone.
            if (!model.validateText(searchText)) {
                return false
            }
            // force = true clears focus even from a component that has captured it.
            focusManager.clearFocus(force = true)
            // The keyword is logged under the subclass's history source before the search is
            // launched.
            HistoryRepository.saveLog(model.getHistorySource(), keyword, null)
            // Runs on Dispatchers.IO inside viewModelScope, so it is cancelled along with that
            // scope.
            model.viewModelScope.launch(
                Dispatchers.IO,
                block = SearchImagesCoroutine(model, keyword, callback, null)
            )
            return true
        }
    }

    /**
     * Both handlers are lateinit and must be set before use; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSelectionChange: (List<LanrotiaWork>) -> Unit
    lateinit var onClickWork: (LanrotiaWork) -> Unit
    val showWorkList: MutableState<Boolean> = mutableStateOf(false)
    val isListView: MutableState<Boolean> = mutableStateOf(OrderType.listView)
    /**
     * Read once at construction from the organizeStack setting, with true when the setting is
     * unset.
     */
    val organizeStack: MutableState<Boolean> = mutableStateOf(AppSettings.getBoolean2("organizeStack", true))
    /**
     * The settings key that orderType below is read from.
     */
    val orderTypeKey: String = "orderType"
    /**
     * The stored name must match an OrderType constant, since valueOf throws
     * IllegalArgumentException otherwise. Default is used when nothing is stored.
     */
    val orderType: MutableState<OrderType> = mutableStateOf(
        OrderType.valueOf(
            AppSettings.getString2("orderType", OrderType.Default.toString())!!
        )
    )
    val works: MutableState<List<LanrotiaWork>> = mutableStateOf(emptyList())
    /**
     * Each grouping is built by its lambda on first read and cached by lazy; later reads return
     * that same value.
     */
    val worksByPeriod = lazy(LanrotiaGroupingLambda(this, 9)) as Lazy<Map<Any, List<LanrotiaWork>>>
    val worksByPeriodOrganized = lazy(LanrotiaGroupingLambda(this, 8)) as Lazy<Map<LanrotiaWork, List<MutableState<Boolean>>>>
    val worksByDefaultOrganized = lazy(LanrotiaGroupingLambda(this, 7))
    val worksByPinyin = lazy(LanrotiaGroupingLambda(this, 4))
    val worksByPinyinOrganized = lazy(LanrotiaGroupingLambda(this, 5))
    val worksByStroke = lazy(LanrotiaGroupingLambda(this, 3))
    val worksByAuthor = lazy(LanrotiaGroupingLambda(this, 2))
    val worksByDefault = lazy(LanrotiaGroupingLambda(this, 6))
    val worksByTypeOrganized = lazy(LanrotiaGroupingLambda(this, 17))
    val worksByType = lazy(LanrotiaGroupingLambda(this, 16))
    val worksByFontOrganized = lazy(LanrotiaGroupingLambda(this, 11))
    val worksByFont = lazy(LanrotiaGroupingLambda(this, 10))
    val worksByTimeDescOrganized = lazy(LanrotiaGroupingLambda(this, 15))
    val worksByTimeDesc = lazy(LanrotiaGroupingLambda(this, 14))
    val worksByTimeAsc = lazy(LanrotiaGroupingLambda(this, 13)) as Lazy<Map<Any, List<List<LanrotiaWork>>>>
    val worksByTimeAscOrganized = lazy(LanrotiaGroupingLambda(this, 12))
    val selectionMode: MutableState<Boolean> = mutableStateOf(false)
    val selectedWorks: MutableState<Map<String, List<Any>>> = mutableStateOf(emptyMap())
    /**
     * Holds the groups on screen; LanrotiaViewModel.refreshGroups fills it from getOrderedGroups.
     */
    val groupedWorks: MutableState<Map<Any, List<List<LanrotiaWork>>>> = mutableStateOf(emptyMap())

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun onGroupsChanged(key: String, groups: LinkedHashMap<String, List<Any>>) {}

    /**
     * Null unless overridden; LanrotiaViewModel returns its source calligrapher.
     */
    open fun getSource(): ScriptCalligrapher? = null

    /**
     * Calls the overridable getSource, so subclass overrides apply here as well.
     */
    fun getCalligrapher(): ScriptCalligrapher? = getSource()

    /** Opens the intro page of one chosen work (same handler as a work click). */
    fun onClickWorkIntro(work: LanrotiaWork) = onClickWork(work)

    /**
     * Returns grouped works for the given order and stacking flag, through getGroupsForOrder.
     */
    fun getSource(orderType: OrderType, organize: Boolean) = getGroupsForOrder(orderType, organize)

    fun sortWorks(works: List<LanrotiaWork>): List<LanrotiaWork> = sortWorks(this, works)

    /** The calligraphers of the works (grouping kind 3), in first-seen order. */
    @Suppress("UNCHECKED_CAST")
    val calligrapherList: Lazy<List<ScriptCalligrapher>> get() = worksByStroke as Lazy<List<ScriptCalligrapher>>

    fun submitSearch(focusManager: FocusManager, searchText: String, callback: (() -> Unit)?): Boolean =
        submitSearch(this, focusManager, searchText, callback)

    /**
     * Reads the stacking flag from AppSettings on every call, not from the organizeStack state.
     */
    open fun getOrderedGroups(): Map<Any, List<List<LanrotiaWork>>> {
        return getGroupsForOrder(orderType.value, AppSettings.getBoolean2("organizeStack", true))
    }

    /**
     * Author has a single grouping, so organize is ignored for it. The plain branches cast to
     * LinkedHashMap and throw ClassCastException for any other map type. Example: TimeAsc with
     * organize false returns worksByTimeAsc and computes it on that first read.
     */
    fun getGroupsForOrder(orderType: OrderType, organize: Boolean): Map<Any, List<List<LanrotiaWork>>> = when (orderType) {
        OrderType.Author -> worksByAuthor.value as Map<*, *>
        OrderType.Az -> if (!organize) worksByPinyin.value as LinkedHashMap<*, *> else worksByPinyinOrganized.value as Map<*, *>
        OrderType.Default -> if (!organize) worksByDefault.value as LinkedHashMap<*, *> else worksByDefaultOrganized.value as Map<*, *>
        OrderType.TimeAsc -> if (!organize) worksByTimeAsc.value as LinkedHashMap<*, *> else worksByTimeAscOrganized.value as Map<*, *>
        OrderType.TimeDesc -> if (!organize) worksByTimeDesc.value as LinkedHashMap<*, *> else worksByTimeDescOrganized.value as Map<*, *>
        OrderType.Font -> if (!organize) worksByFont.value as LinkedHashMap<*, *> else worksByFontOrganized.value as Map<*, *>
        OrderType.Type -> if (!organize) worksByType.value as LinkedHashMap<*, *> else worksByTypeOrganized.value as Map<*, *>
    } as Map<Any, List<List<LanrotiaWork>>>

    /**
     * Throws NotImplementedError unless a subclass overrides it.
     */
    open fun getWorkList(): List<LanrotiaWork> {
        throw NotImplementedError()
    }

    /**
     * Exactly one work opens directly through onClickWork. Any other count, including zero, is
     * sorted into the works state and the list is shown, so an empty input opens an empty list.
     * The elements are cast to LanrotiaWork.
     */
    fun handleWorkSelection(works: List<*>) {
        if (works.size == 1) {
            onClickWork(works.first() as LanrotiaWork)
        } else {
            this.works.value = (works as List<LanrotiaWork>).sortedWith(
                d_2(5)
            )
            showWorkList.value = true
        }
    }
}
