/*
 * Holds the state of the home search screen and turns typed text, or the filter drawer's picks,
 * into grouped calligraphy results. The search button calls search(focusManager, context), which
 * calls searchCharacters, which calls search(text). search(text) gathers singles per character
 * into results() and hands them to applyResults. applyResults keeps the picked script, groups by
 * the current sort type and rebuilds the order keys, section menu, script menu and expand states,
 * then posts the groups to groupedData on the main thread. search and selectFont hold resultsLock
 * around refilling and regrouping, so two regroupings never run at the same time.
 */
package com.galterel.shufa.ui.home

import android.database.Cursor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder

import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.ui.tool.JiziPreferType

import core.BeitieRepository
import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyScript as Font
import core.JiziSettings
import app.calligraphy.AppSettings as Prefs
import core.prepareSingles
import core.radicalVariants
import core.radicalVariantsReverse
import core.workOf

import grouping.groupCalligraphers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import app.locale.LocaleText.localized

import search.CharTables
import widget.ComposableContent as SearchFilter
import widget.DictSearchKind as SearchMode
import widget.GroupingMode as SortType
import search.showMessage

import app.resource.localize
import text.isHanChar

import util.newAllOrNot
import app.util2.sortWorks
import util.parseList

class HomeViewModel : BaseDrawViewModel() {
    val filter = SearchFilter()

    val searchMode = mutableStateOf(SearchMode.Char)

    val filterIndex = mutableIntStateOf(0) //筛选 item

    var tabList: List<String> = emptyList() //tab筛选

    val keyword = mutableStateOf<String?>(null)

    val loading = mutableStateOf(false) // calligrapher panel shown (HomeActions 0/2, HomeSectionLambda)

    val suggestions = lazy { MutableLiveData<List<String>>() }

    val cache = HashMap<Any, Int>() // lazy items a result section takes (ScrollToSectionEffect)

    override fun getHistorySource(): HistorySource = HistorySource.Dict

    /**
     * True only while searching by component; derived, so readers recompose when searchMode
     * changes.
     */
    val isComponentMode = lazy { derivedStateOf { searchMode.value == SearchMode.Component } }
    val hasFilter = lazy { derivedStateOf { filter.hasFilter() } }

    /**
     * Sums the singles over every character in results(), counted before applyResults drops
     * singles of other scripts.
     */
    val resultCount = lazy { derivedStateOf { results().values.sumOf { it.size } } }
    /**
     * Read from JiziSettings once, when the view model is built.
     */
    internal val calligrapherOrder = mutableStateOf(JiziSettings.calligrapherOrder())
    val preferType = mutableStateOf(defaultPreferType)
    /**
     * Starts from the companion's savedCalligraphers as loaded for this process.
     */
    val selectedCalligraphers = mutableStateOf(savedCalligraphers)
    var currentSingle: LanrotiaSingle = LanrotiaSingle.EMPTY_SINGLE

    /**
     * Keyed by searched character in search order, each value being the singles found for it;
     * search clears and refills it as a whole.
     */
    val searchResults = lazy { LinkedHashMap<Char, List<LanrotiaSingle>>() }
    /**
     * search and selectFont hold this around their regrouping, so a script change cannot regroup a
     * half-refilled map.
     */
    private val resultsLock = Mutex()
    val groupedResults = lazy { MutableLiveData<Map<Any?, List<LanrotiaSingle>>>() }

    val menuList = mutableStateOf<List<String>>(emptyList())

    val fontMenu = mutableStateOf<Map<Font?, String>>(emptyMap())
    val selectedMenuIndex = mutableIntStateOf(-1)

    val isExpanded = mutableStateOf(false)

    val currentOrderKeys = lazy { derivedStateOf { orderKeys[sortTypeState.value] } }
    val fontsData = lazy { MutableLiveData<List<Font>>() }
    /**
     * Reading fontsData.value here creates the lazy LiveData at construction, so availableFonts,
     * fontList and fontsData.value are one object.
     */
    val availableFonts = fontsData.value

    /**
     * The saved script name, or null when nothing or an empty name was saved; null means all
     * scripts. A saved name that is not a Font entry makes valueOf throw.
     */
    val currentFont = mutableStateOf(
        Prefs.getString("homeSelectedFont", null).let { if (!it.isNullOrEmpty()) Font.valueOf(it) else null }
    )
    /**
     * Default is used when nothing is stored; a stored name outside SortType makes valueOf throw.
     */
    val sortType = mutableStateOf(SortType.valueOf(Prefs.getString("homeSortType", SortType.Default.toString())!!))
    val sortTypeState: State<SortType> = sortType

    /**
     * Creates one list per SortType up front, so applyResults can clear and fill each through
     * orderKeys[type]!! without meeting a missing key.
     */
    val orderKeys = HashMap<SortType, ArrayList<Any?>>().apply {
        SortType.entries.forEach { put(it, ArrayList()) }
    }
    val appName = localize("app_name")

    val anchors = mutableStateOf<List<String>>(emptyList())

    /**
     * Keyed by group key. applyResults reuses an existing state object and sets it to false
     * instead of replacing it, so anything holding that state keeps seeing it.
     */
    val expandStates = HashMap<Any?, MutableState<Boolean>>()
    val isRefreshing = mutableStateOf(false)

    /** Runs after the search button / enter key starts a search (MainActivity resets the result list there). */
    var onSearchClick: () -> Unit = {}
    /**
     * Replaces the callback; only the last one registered runs.
     */
    fun searchClick(block: () -> Unit) { onSearchClick = block }

    /**
     * Stored as a weak reference, so that holder does not keep the view model alive.
     */
    init { app.ui.home.HomeSelection.viewModel = java.lang.ref.WeakReference(this) }


    // 按字或按部件检索，或在无输入时按笔画、结构、部首筛选
    suspend fun search(text: String) {
        // Collects each distinct script met, in first-seen order, and later publishes them as
        // availableFonts.
        val fonts = LinkedHashSet<Font>()
        // Only Han characters count, and repeats are dropped in input order: "永a永和" gives [永, 和].
        val chars = text.filter { isHanChar(it) }.toList().distinct()
        val found = LinkedHashMap<Char, List<LanrotiaSingle>>()
        // With no Han character the drawer's filters drive the search; with no filter either,
        // found stays empty and the no-results message follows.
        if (chars.isEmpty()) {
            if (filter.hasFilter()) {
                // Each filter becomes null when unset or empty, so the later null checks mean that
                // the filter is off.
                val strokes = filter.strokes.value?.takeIf { it.isNotEmpty() }
                // Each picked structure goes through structureAliases, keeping the picked value
                // when it has no alias.
                val structures = filter.structures.value?.takeIf { it.isNotEmpty() }?.map { CharTables.structureAliases[it] ?: it }
                val radicals = filter.radicals.value?.takeIf { it.isNotEmpty() }
                var singles: List<LanrotiaSingle> = emptyList()
                if (strokes != null) {
                    for (stroke in strokes) {
                        val c = stroke.first()
                        // The stroke code is element 2 of the entry for the stroke's first
                        // character, taken from the first table that has that character.
                        val strokeCode = CharTables.strokeTables.firstOrNull { it.containsKey(c) }?.let { it[c]!![2] } ?: ""
                        // Matches rows whose strokes column contains the code anywhere.
                        val query = RoomSQLiteQuery.acquire(
                            "select * from LanrotiaSingle where strokes like '%' || ? || '%'",
                            1
                        )
                        query.bindString(1, strokeCode)
                        // Every picked stroke narrows the list: the first queries, the rest filter.
                        singles = if (stroke === strokes.first()) querySingles(BeitieRepository.database(), query) else singles.filter { it.strokes?.contains(strokeCode) == true }
                    }
                }
                // The drawer's stroke grid picks stroke counts (selectedStrokes); they narrow the list
                // like the other filters.
                val strokeCounts = filter.selectedStrokes.value
                if (!strokeCounts.isNullOrEmpty()) {
                    // When stroke codes already narrowed the list, the counts filter it in memory;
                    // otherwise the table is queried by the counts, bound as strings.
                    singles = if (strokes == null) {
                        querySinglesIn(
                            BeitieRepository.database(),
                            "select * from LanrotiaSingle where strokeCount in (",
                            strokeCounts.map { it.toString() }
                        )
                    } else {
                        singles.filter { it.strokeCount in strokeCounts }
                    }
                }
                if (structures != null) {
                    // Each filter narrows the list left by the previous one; when no filter ran
                    // before it, it queries the table directly instead.
                    singles = if (strokes == null && strokeCounts.isNullOrEmpty()) {
                        querySinglesIn(
                            BeitieRepository.database(),
                            "select * from LanrotiaSingle where structure in (",
                            structures
                        )
                    } else {
                        singles.filter { it.structure in structures }
                    }
                }
                if (radicals != null) {
                    // Each picked radical and its variant, looked up in either direction, go into
                    // a set, so picking either form matches both and repeats collapse.
                    val radicalSet = HashSet<String>()
                    for (radical in radicals) {
                        radicalSet.add(radical)
                        val c = radical.first()
                        val variant = radicalVariants[c] ?: radicalVariantsReverse[c]
                        if (variant != null) {
                            radicalSet.add(variant.toString())
                        }
                    }
                    val radicalList = radicalSet.toList()
                    // The table is queried only when none of the three earlier filters ran.
                    singles = if (strokes == null && strokeCounts.isNullOrEmpty() && structures == null) {
                        querySinglesIn(
                            BeitieRepository.database(),
                            "select * from LanrotiaSingle where radical in (",
                            radicalList
                        )
                    } else {
                        singles.filter { it.radical in radicalList }
                    }
                }
                // The list is prepared and sorted before grouping, so each character's group keeps
                // the sorted order.
                val list = sortWorks(prepareSingles(singles).newAllOrNot())
                for (single in list) {
                    // singleFont prefers the single's own font and falls back to its work's font;
                    // applyResults filters on this value.
                    single.singleFont = single.font ?: workOf(single).font
                    fonts.add(single.singleFont)
                    // Groups by the first character of chars, which must not be null. Groups
                    // appear in order of first appearance: a sorted [和a, 永b, 和c] gives 和→[a, c],
                    // then 永→[b].
                    val c = single.chars!!.first()
                    val group = found[c] ?: ArrayList()
                    (group as ArrayList<LanrotiaSingle>).add(single)
                    // A new group is stored once; later adds go into the same list.
                    if (!found.containsKey(c)) {
                        found[c] = group
                    }
                }
            }
        } else {
            for (c in chars) {
                // Char mode looks up singles of the character itself; Component mode looks up
                // singles containing it as a component.
                val list = if (searchMode.value == SearchMode.Char) {
                    BeitieRepository.singlesByChar(c)
                } else {
                    BeitieRepository.singlesByComponent(c)
                }
                val singles = sortWorks(prepareSingles(list).newAllOrNot())
                // Characters without singles get no entry, so every key in results() has at least
                // one match.
                if (singles.isNotEmpty()) {
                    for (single in singles) {
                        // matched records which searched character produced the single.
                        single.matched = c
                        single.singleFont = single.font ?: workOf(single).font
                        fonts.add(single.singleFont)
                    }
                    found[c] = singles
                }
            }
        }
        // Clearing, refilling and regrouping happen together inside the lock, so selectFont never
        // regroups a partly filled map.
        resultsLock.withLock {
            results().clear()
            results().putAll(found)
            // availableFonts is set on the main thread before applyResults builds the script menu
            // from it.
            withContext(Dispatchers.Main) {
                availableFonts.value = fonts.toList()
            }
            applyResults(found, true)
        }
        // applyResults sets groupedData on Main before it returns, so this reads the map just
        // built; an empty map shows the no-results message.
        if (groupedData().value!!.isEmpty()) {
            showMessage(messageHost, localize("no_results"))
        }
    }

    /**
     * With no script picked, the title is the localized default label; otherwise it is the
     * script's menu entry, or an empty string when the menu lacks it.
     */
    fun fontTitle(): String {
        return if (currentFont.value == null) {
            localized("\u5B57\u4F53", "\u5B57\u9AD4")
        } else fontMenu.value[currentFont.value] ?: ""
    }

    fun results(): LinkedHashMap<Char, List<LanrotiaSingle>> {
        return searchResults.value  //k,v:keyword,lanrotiaList
    }

    fun groupedData(): MutableLiveData<Map<Any?, List<LanrotiaSingle>>> {
        return groupedResults.value
    }


    /**
     * Keeps singles of the picked script, groups them by the effective sort type, and rebuilds the
     * order keys, section menu, script menu, menu selection and expand states before publishing
     * the groups. isRefresh only reaches mapToOrderResult. search and selectFont call it while
     * holding resultsLock.
     */
    suspend fun applyResults(lanrotiaMap: LinkedHashMap<Char, List<LanrotiaSingle>>, isRefresh: Boolean) {  //原始的keyword, list
        val selectedFont = currentFont.value

        val resultList = mutableListOf<LanrotiaSingle>()

        // The order keys are rebuilt from scratch on every call.
        orderKeys.forEach {
            it.value.clear()
        }

        // Component mode has no Default grouping and groups by character instead; the order-key
        // loop below applies the same rule.
        val sortOfLine = if (searchMode.value == SearchMode.Component && sortTypeState.value == SortType.Default) {
            SortType.Char
        } else sortTypeState.value  //排序索引

        lanrotiaMap.values.forEach {
            // resultList flattens every character's singles in map order, keeping only those that
            // match the picked script.
            resultList.addAll(it.filter { it.singleFont.matchBigFont(selectedFont) })  //筛选出所选字体的list
        }

        val newMap = LinkedHashMap<Any?, List<LanrotiaSingle>>()
        when (sortOfLine) {
            SortType.Author -> {
                // Saved calligraphers are resolved again by name; a name no longer found is
                // dropped.
                val originAuthorList = savedCalligraphers.mapNotNull {
                    findCalligrapher(it.name)
                }
                groupByAuthor(resultList, newMap, originAuthorList)
                // Under Filter (the 集字 switch off) the remaining calligraphers are appended only
                // when no saved calligrapher resolves. Saved ones come first, in saved order.
                if (defaultPreferType != JiziPreferType.Filter || originAuthorList.isEmpty()) {
                    val restCalligraphers = BeitieRepository.calligraphers().filter {
                        it !in originAuthorList
                    }
                    // The remaining calligraphers go in the clusters groupCalligraphers returns,
                    // one cluster after another.
                    groupCalligraphers(restCalligraphers).forEach {
                        groupByAuthor(resultList, newMap, it.value)
                    }
                }
            }
            SortType.Lanrotia -> {
                // Each single maps to its work, and the group key is that work's folder name. A
                // work met again rebuilds the same entry, which keeps its first position in the
                // LinkedHashMap.
                val singles = resultList.newAllOrNot()
                val listOut = singles.map {
                    workOf(it)  //具体的碑帖
                }
                listOut.forEach {
                    val folderName = it.chineseFolder()
                    val folder = singles.filter { lanrotia -> workOf(lanrotia) == it }
                    newMap[folderName] = folder
                }
            }
            else -> {
                // Other sort types group the original character map through mapToOrderResult; the
                // script filter is then applied to each group, and groups left empty are dropped.
                val mapOut = sortOfLine.mapToOrderResult(lanrotiaMap, isRefresh)

                for ((key, value) in mapOut) {
                    val tmpList = value.filter { it.singleFont.matchBigFont(selectedFont) }  //筛选
                    if (tmpList.isNotEmpty()) newMap[key] = tmpList.newAllOrNot()

                }
            }
        }

        // For every group and every sort type, collects each distinct order key in first-seen
        // order, so the keys for any sort type are ready without regrouping.
        newMap.forEach {
            SortType.entries.forEach { userSortType ->
                val userSortOfLine = if (searchMode.value == SearchMode.Component && userSortType == SortType.Default) {
                    SortType.Char
                } else userSortType

                it.value.forEach { bwResult ->
                    val value = userSortOfLine.getOrderKey(bwResult)
                    val keys = orderKeys[userSortType]!!
                    if (value !in keys) {
                        keys.add(value)
                    }
                }
            }
        }


        val menuList = mutableListOf<String>()

        // cnt totals the displayed singles. Groups X of 3 and Y of 2 give the all entry with (5),
        // then X(3) and Y(2).
        var cnt = 0
        newMap.forEach { cnt += it.value.size }
        menuList.add("\u5168\u90E8".withCount(cnt))  //“全部”的keyword

        // Tile grouping gets only the all entry, with no entry per group.
        if (sortOfLine != SortType.Tile) {
            val anchorList = newMap.entries.map { entry ->
                entry.key.toString().withCount(entry.value.size)
            }
            menuList.addAll(anchorList)
        }

        this.menuList.value = menuList

        val fontMap = LinkedHashMap<Font?, String>()

        // The null key stands for all scripts and is always first.
        fontMap[null] = "\u5168\u90E8"

        availableFonts.value?.let {
            // Script entries follow the Font.allFonts order, limited to scripts found by the last
            // search. Counts come from the unfiltered results(), so they stay the same whichever
            // script is picked.
            var selectedList = Font.allFonts().filter { font ->
                font in it
            }
            selectedList.forEach { font ->
                val size =
                    results().values.sumOf { it.filter { single -> single.singleFont.matchBigFont(font) }.size }
                fontMap[font] = "${font.longChinese}(${size})"
            }
        }

        fontMenu.value = fontMap

        // -1 means no section is picked after a regrouping.
        selectedMenuIndex.intValue = -1

        newMap.forEach {
            expandStates.getOrPut(it.key) {
                mutableStateOf(false)
            }.value = false
        }

        // groupedData is set last, on the main thread, after every menu built from the same groups
        // is ready.
        withContext(Dispatchers.Main) {
            groupedData().value = newMap
        }

    }

    /**
     * Saves the pick under homeSelectedFont and, when results exist, regroups them on IO under the
     * lock without running the search again.
     */
    fun selectFont(font: Font?) {
        currentFont.value = font
        Prefs.putString("homeSelectedFont", font?.toString())
        if (results().isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) { resultsLock.withLock { applyResults(results(), false) } }
        }
    }

    /**
     * Appends one placeholder per value after the prefix, closes the parenthesis and binds the
     * values in order from index 1: two values give "… in (?,?)" bound at 1 and 2. Every caller
     * passes a non-empty list.
     */
    private fun querySinglesIn(db: RoomDatabase, sqlPrefix: String, values: List<String>): ArrayList<LanrotiaSingle> {
        val builder = newStringBuilder()
        builder.append(sqlPrefix)
        val size = values.size
        appendPlaceholders(builder, size)
        builder.append(")")
        val query = RoomSQLiteQuery.acquire(builder.toString(), size)
        var argIndex = 1
        for (value in values) {
            query.bindString(argIndex, value)
            argIndex++
        }
        return querySingles(db, query)
    }

    /**
     * Runs the query on the calling thread and maps each row to a LanrotiaSingle by column name. A
     * column missing from the result makes getColumnIndexOrThrow throw.
     */
    private fun querySingles(db: RoomDatabase, query: RoomSQLiteQuery): ArrayList<LanrotiaSingle> {
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = query(db, query, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val indexIndex = getColumnIndexOrThrow(cursor, "index")
            val fileNameIndex = getColumnIndexOrThrow(cursor, "fileName")
            val imageNameIndex = getColumnIndexOrThrow(cursor, "imageName")
            val pathIndex = getColumnIndexOrThrow(cursor, "path")
            val charsIndex = getColumnIndexOrThrow(cursor, "chars")
            val imageIdIndex = getColumnIndexOrThrow(cursor, "imageId")
            val workIdIndex = getColumnIndexOrThrow(cursor, "workId")
            val brokenLevelIndex = getColumnIndexOrThrow(cursor, "brokenLevel")
            val repeatIndex = getColumnIndexOrThrow(cursor, "repeat")
            val lianIndex = getColumnIndexOrThrow(cursor, "lian")
            val radicalIndex = getColumnIndexOrThrow(cursor, "radical")
            val structureIndex = getColumnIndexOrThrow(cursor, "structure")
            val strokeCountIndex = getColumnIndexOrThrow(cursor, "strokeCount")
            val strokesIndex = getColumnIndexOrThrow(cursor, "strokes")
            val componentsIndex = getColumnIndexOrThrow(cursor, "components")
            val mainComponentsIndex = getColumnIndexOrThrow(cursor, "mainComponents")
            val boxIndex = getColumnIndexOrThrow(cursor, "box")
            val fontIndex = getColumnIndexOrThrow(cursor, "font")
            // Sized from the row count, so adding rows never grows the list.
            val list = ArrayList<LanrotiaSingle>(cursor.count)
            while (cursor.moveToNext()) {
                val single = LanrotiaSingle()
                single.id = cursor.getInt(idIndex)
                single.index = cursor.getInt(indexIndex)
                single.fileName = if (cursor.isNull(fileNameIndex)) null else cursor.getString(fileNameIndex)
                single.imageName = if (cursor.isNull(imageNameIndex)) null else cursor.getString(imageNameIndex)
                single.path = if (cursor.isNull(pathIndex)) null else cursor.getString(pathIndex)
                single.chars = if (cursor.isNull(charsIndex)) null else cursor.getString(charsIndex)
                single.imageId = cursor.getInt(imageIdIndex)
                single.workId = cursor.getInt(workIdIndex)
                single.brokenLevel = cursor.getInt(brokenLevelIndex)
                // Integer flags: any nonzero value reads as true.
                single.repeat = cursor.getInt(repeatIndex) != 0
                single.lian = cursor.getInt(lianIndex) != 0
                single.radical = if (cursor.isNull(radicalIndex)) null else cursor.getString(radicalIndex)
                single.structure = if (cursor.isNull(structureIndex)) null else cursor.getString(structureIndex)
                single.strokeCount = cursor.getInt(strokeCountIndex)
                single.strokes = if (cursor.isNull(strokesIndex)) null else cursor.getString(strokesIndex)
                single.components = if (cursor.isNull(componentsIndex)) null else cursor.getString(componentsIndex)
                single.mainComponents =
                    if (cursor.isNull(mainComponentsIndex)) null else cursor.getString(mainComponentsIndex)
                single.box = if (cursor.isNull(boxIndex)) null else cursor.getString(boxIndex)
                // A null column gives a null font; a name that is not a Font entry makes valueOf
                // throw.
                single.font = cursor.getString(fontIndex)?.let { Font.valueOf(it) }
                list.add(single)
            }
            return list
        } finally {
            // Runs even when mapping throws; after release the query goes back to Room's pool and
            // must not be used again.
            cursor.close()
            query.release()
        }
    }

    // ---- The members app/ui/home and MainActivity call (one view model serves both) ----

    /** The filter drawer's selection; the same object as [filter], which the empty-input search reads. */
    val filterState: SearchFilter get() = filter

    /** The filter drawer is open. */
    val showDialog = mutableStateOf(false)

    /** All result groups expanded (the expand-all toggle). */
    @JvmField val showLoading = mutableStateOf(false)

    /**
     * The same map as expandStates.
     */
    val expandedStates: HashMap<Any?, MutableState<Boolean>> get() = expandStates

    /** The picked calligraphers (the same state as selectedCalligraphers). */
    @JvmField val workList: MutableState<List<Calligrapher>> = selectedCalligraphers

    internal val filterMode get() = calligrapherOrder
    val preferTypeState get() = preferType
    val charMatches = derivedStateOf { BeitieRepository.authorsByLetter.value as Map<String, List<Calligrapher>> }
    val componentMatches = derivedStateOf { BeitieRepository.authorsByDynasty.value as Map<String, List<Calligrapher>> }
    val radicalMatches = derivedStateOf { BeitieRepository.famousAuthors.value as Map<String, List<Calligrapher>> }

    /** Search by character or by component; HomePage's kind picker. */
    val searchKind: MutableState<SearchMode> get() = searchMode
    val calligrapher: MutableState<SearchMode> get() = searchMode
    val searchFocused = mutableStateOf(false)
    val hasSearched = mutableStateOf(false)
    /** The filter drawer's open page: the filter's own category holder, so openCategory turns the pager too. */
    val filterPage get() = filter.category
    val isKeyboardVisible = mutableStateOf(false)

    @JvmField val selectedFont: MutableState<Font?> = currentFont

    init {
        // A change of script or calligrapher selection re-runs the search (DictSearchBox).
        filter.fonts = currentFont
        filter.works = workList
        filter.authors = selectedCalligraphers
    }
    /**
     * The same Lazy as fontsData, so both see one LiveData.
     */
    @JvmField val fontsLiveDataLazy: Lazy<MutableLiveData<List<Font>>> = fontsData
    val fontList get() = fontsData.value

    /** The grouped results, as LiveData (HomePageContent2 observes it). */
    val strokeMatches = derivedStateOf<androidx.lifecycle.LiveData<Map<Any?, List<LanrotiaSingle>>>> { groupedData() }
    /**
     * These accessors all return the same LiveData. updateResults calls applyResults directly and
     * does not take resultsLock itself.
     */
    fun getResultLiveData(): MutableLiveData<Map<Any?, List<LanrotiaSingle>>> = groupedData()
    fun resultLiveData(): MutableLiveData<Map<Any?, List<LanrotiaSingle>>> = groupedData()
    fun getResultMap(): LinkedHashMap<Char, List<LanrotiaSingle>> = results()
    suspend fun updateResults(map: LinkedHashMap<Char, List<LanrotiaSingle>>, isRefresh: Boolean) = applyResults(map, isRefresh)

    /** Section titles ("全部(n)", then one a group) and the one picked. */
    val tabItems: MutableState<List<String>> get() = menuList
    /**
     * The same state as selectedMenuIndex, reset to -1 after every regrouping.
     */
    val tabIndex get() = selectedMenuIndex

    /** "Today's characters": the app's name and one single a character (HomeSearchCoroutine). */
    @JvmField var characters: String = appName
    @JvmField val activeGroups = mutableStateOf<List<LanrotiaSingle>>(emptyList())
    /** "Today's calligrapher" work, chosen by HomeSearchCoroutine. */
    @JvmField val todayWork = mutableStateOf<com.galterel.shufa.data.LanrotiaWork?>(null)
    /**
     * Launched on IO after the fields above are initialized, since property initializers and init
     * blocks run in declaration order.
     */
    init { viewModelScope.launch(Dispatchers.IO, block = app.ui.home.HomeSearchCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }

    /** The single shown full-screen and the list its pager runs over (null: viewer closed). */
    val previewSingle = mutableStateOf<LanrotiaSingle?>(null)
    val previewList = mutableStateOf<List<LanrotiaSingle>>(emptyList())

    /**
     * Compact means a screen height below 640 dp.
     */
    fun isCompact(): Boolean =
        appcontext.AppContextHolder.getContext().resources.configuration.screenHeightDp < 640

    /**
     * Mirrors the drawer state into showDialog and returns true, accepting every change.
     */
    fun onDrawerValueChange(value: androidx.compose.material3.DrawerValue): Boolean {
        showDialog.value = value == androidx.compose.material3.DrawerValue.Open
        return true
    }

    /** The calligrapher button: show or hide the calligrapher panel. */
    fun onAuthorClick() { loading.value = !loading.value }
    /**
     * Hides the panel whatever its current state.
     */
    fun dismissDialogState() { loading.value = false }

    /** The filter button: open the filter drawer. */
    fun onMenuClick() { showDialog.value = !showDialog.value }

    /** A result tapped: open the full-screen viewer over its group. */
    fun onItemClicked(id: Int, key: Any?) {
        // Looks first in the group under key, then in the first group containing id; returns
        // without change when neither holds it.
        val group = groupedData().value?.get(key) ?: groupedData().value?.values?.firstOrNull { list -> list.any { it.id == id } } ?: return
        val single = group.firstOrNull { it.id == id } ?: return
        currentSingle = single
        // The viewer pages over the whole group, starting at the tapped single.
        previewList.value = group
        previewSingle.value = single
    }

    /** The search button / enter key: an empty input searches by the drawer's filters. */
    fun search(focusManager: androidx.compose.ui.focus.FocusManager, context: android.content.Context) {
        focusManager.clearFocus()
        val text = searchText.value.trim()
        // Goes on for empty input when a filter is set; otherwise validateText must accept the
        // trimmed text.
        if (!(text.isEmpty() && filter.hasFilter()) && !validateText(text)) return
        hasSearched.value = true
        // Runs on the calling thread before the search is launched, so a reset done there comes
        // before the new results.
        onSearchClick()
        viewModelScope.launch(Dispatchers.IO) { searchCharacters(text) }
    }

    /**
     * Raises isProcessing on Main for the whole search, and the finally block lowers it even when
     * search throws. A null q falls back to the current searchText, untrimmed.
     */
    suspend fun searchCharacters(q: String?) {
        withContext(Dispatchers.Main) { isProcessing.value = true }
        try {
            search(q ?: searchText.value)
        } finally {
            withContext(Dispatchers.Main) { isProcessing.value = false }
        }
    }

    companion object {
        /**
         * Loaded once per process. Saved ids (SaveCalligrapherSelection) that no longer resolve to a calligrapher are
         * dropped.
         */
        var savedCalligraphers: List<Calligrapher> =
            parseList(Prefs.getString("selectedCalligrapher", "")!!).mapNotNull { id -> BeitieRepository.calligraphers().firstOrNull { it.id.toString() == id } }

        /**
         * Read from the settings on every access, so a changed switch takes effect at the next
         * Author grouping.
         */
        val defaultPreferType: JiziPreferType get() = if (Prefs.getBoolean(app.ui.dashboard.SettingKey.Jizi.key, false)) JiziPreferType.Prioritize else JiziPreferType.Filter

        /** The picked calligraphers as the last save left them (SaveCalligrapherSelection). */
        val selectedCalligraphers: List<Calligrapher> get() = savedCalligraphers

        @JvmStatic
        suspend fun searchCharacters(vm: HomeViewModel, q: String?) = vm.searchCharacters(q)

        /**
         * Exact name match; returns the first calligrapher found, or null.
         */
        fun findCalligrapher(name: String): Calligrapher? {
            return BeitieRepository.calligraphers().firstOrNull { it.name == name }
        }

        /**
         * "A".withCount(3) gives "A(3)".
         */
        fun String.withCount(count: Int) = "$this($count)"

        /**
         * Walks the calligraphers in list order and stores the singles whose work author matches
         * each name under that calligrapher's label. Calligraphers with no singles add nothing,
         * and a label already present is overwritten.
         */
        fun groupByAuthor(
            singles: List<LanrotiaSingle>,
            linkedHashMap: LinkedHashMap<Any?, List<LanrotiaSingle>>,
            list: List<Calligrapher>
        ) {
            for (calligrapher in list) {
                val arrayList2 = singles.filter { workOf(it).author == calligrapher.name }
                if (arrayList2.isNotEmpty()) {
                    linkedHashMap[calligrapher.label()] = arrayList2
                }
            }
        }
    }
}
