/*
 * Builds, for each distinct Chinese character of the typed text, a list of candidate character
 * images drawn from stored works, print fonts and the user's recent picks, narrowed by the chosen
 * calligraphers and scripts, and keeps it in Compose state for the screen. reset() saves the
 * current filters when autoSave is on, shows the loading dialog and runs search() on the IO
 * dispatcher. search() publishes the results on the main thread, runs applyFilters() and then
 * calls its callback. saveHistory() writes each character's chosen candidate as one history log
 * plus per-character records that later searches read back. Most properties near the end return
 * the same state objects under other names, so writing through either name changes the same state.
 */
package com.galterel.shufa.ui.tool

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.util.codec.JsonPathHelpers
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseViewModel
import widget.CalligrapherHolder
import widget.ConfirmDialogState
import fontkit.calligrapherLookup2
import fontkit.createPrintSingle
import fontkit.isPrintFontPathMatch
import fontkit.notNeedNet
import app.resource.ChineseNumerals
import hanzi.allVariants
import app.ui.tool.CharSelectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.getSingleThumbPath
import store.BeitieRepository
import app.calligraphy.Calligrapher
import app.calligraphy.HistoryRepository
import app.calligraphy.JiziHistoryDao
import app.calligraphy.JiziHistoryRecord as JiziHistoryEntry
import app.calligraphy.AppSettings as SettingsStore
import store.findWork
import store.isGoodBeitieChar
import util.joinWithComma
import util.splitNonEmpty

class JiziViewModel : BaseViewModel() {

    val selectedIndex = mutableIntStateOf(0)
    /** The same state under the name Java readers use (ResetCountLambda puts it back to 0). */
    @JvmField val currentIndex = selectedIndex

    /** The works (碑帖) the candidates are drawn from; load() reads them once, ahead of the first search. */
    class BeitiesAtlas { fun load() { BeitieRepository.allWorks() } }
    @JvmField val beitiesAtlas = BeitiesAtlas()

    val showAuthorFilter = mutableStateOf(false)

    val showFontFilter = mutableStateOf(false)

    val showDialog = mutableStateOf(false)

    override fun getHistorySource(): HistorySource
        = HistorySource.Jizi

    val pageIndex = mutableIntStateOf(0)

    @JvmField val loadingState = ConfirmDialogState()


    /**
     * 搜索过滤使用的碑帖
     */
    val filterFonts = mutableStateOf(JiziPageViewModel.loadFilterFonts())

    /**
     * 搜索过滤使用的书法家
     */
    val filterAuthors = mutableStateOf(JiziPageViewModel.loadFilterAuthors())

    /**
     * 上次选择的作者
     */
    val selectedAuthors = mutableStateOf(
        SettingsStore.getString("lastJiziAuthors", "")!!.splitNonEmpty().mapNotNull {
            // Names for which calligrapherLookup2 gives null are dropped by mapNotNull, so they
            // vanish from the list and from the next save in reset().
            calligrapherLookup2(it)
        }
    )

    val isSearching2 = mutableStateOf(false)

    val historyDialogShown = mutableStateOf(false)

    val selectedFontIndex = mutableIntStateOf(0)

    /**
     * 打开时需要自动保存
     */
    var autoSave = true

    @JvmField val results = mutableStateOf<List<CharSelectionState>>(emptyList())

    val cache = LinkedHashMap<Any, Any>()

    val stateMap = mutableStateOf(LinkedHashMap<Any, Any>())

    /**
     * Produces one CharSelectionState per distinct Chinese character, in first-seen order because
     * toSet keeps insertion order: typing "一二一" gives states for 一 and 二 only.
     */
    suspend fun search(
        str: String, needHistory: Boolean, onFinishThis: (success: Boolean) -> Unit
    ) {
        // The stored text keeps any non-Chinese characters; only the local copy is filtered, and
        // saveHistory saves the unfiltered text.
        searchText.value = str
        //只要汉字
        val text = str.filter { ChineseNumerals.isChineseChar(it) }
        val distinctChars = text.toSet()

        val temp = mutableListOf<CharSelectionState>()

        //key是字体作品,value是该字体中能找到的字
        fun buildFontMap(character: Char): LinkedHashMap<LanrotiaWork, List<LanrotiaSingle>> {
            val map = LinkedHashMap<LanrotiaWork, List<LanrotiaSingle>>()
            // For each print font, keeps the variants of the character that isPrintFontPathMatch
            // accepts for that font file, and turns each into a print single of that font.
            BeitieRepository.printFonts.value.forEach { font ->
                val targets = character.allVariants.filter {
                    isPrintFontPathMatch(it, font.font, "\u3dff")
                }
                if (targets.isNotEmpty()) {
                    // The key is the font's work, so two fonts of the same work leave
                    // only the later one's characters.
                    val key = font.work
                    map[key] = targets.map {
                        createPrintSingle(it, font)
                    }
                }
            }
            return map
        }

        val allFontIds = mutableListOf<Int>()

        //如果没有选择过滤的碑帖,并且没有选择过滤的作者,那么这里就为空了

        val authorStrs = getAllAuthors().map { it.author }
        val fontNames = filterFonts.value


        // Candidates are narrowed to works only when a filter is set, and the same condition
        // guards the per-character filter below, so an empty id list with no filter keeps every
        // work's singles.
        if (authorStrs.isNotEmpty() || fontNames.isNotEmpty()) {
            //先过滤出碑帖,看看在这些碑帖里有没有找到字
            var works = BeitieRepository.allWorks().filter {
                it.hasSingle()
            }
            if (authorStrs.isNotEmpty()) {
                works = works.filter { authorStrs.contains(it.author) }
            }
            // The two filters combine: a work must be by a chosen author and match at least one
            // chosen script name.
            if (fontNames.isNotEmpty()) {
                works = works.filter { fontNames.any { n -> it.matchBigFont(n) } }
            }
            allFontIds.addAll(works.map {
                it.id
            })
        }



        distinctChars.forEach { ch ->
            //过滤掉残损严重的字
            var datas = BeitieRepository.singlesOf(ch).filter { it.brokenLevel < 3 }
            //选择了过滤时,只保留这些碑帖中的字
            if (authorStrs.isNotEmpty() || fontNames.isNotEmpty()) {
                datas = datas.filter { allFontIds.contains(it.workId) }
            }

            //最近的最多三条集字历史
            val myHistory = if (!needHistory) {
                listOf()
            } else {
                // Records come in the order getHistory returns them; the first three are kept.
                var result = JiziHistoryDao.getHistory(ch)
                if (result.size > 3) result = result.subList(0, 3)
                result.map { re ->
                    val log = JsonPathHelpers.parseObject(PuzzleItem::class.java, re.json) as PuzzleItem
                    // A single missing from the database is rebuilt as a print single of the saved
                    // character, in the font whose file matches the record's, or the default print
                    // font when none does.
                    val single = BeitieRepository.singleDao().findById(log.id) ?: createPrintSingle(
                        log.char,
                        BeitieRepository.printFonts.value.find {
                            it.fontFile == re.fontFile
                        } ?: BeitieRepository.printFontDefault.value
                    )
                    // The saved url and thumbnail replace the single's own, and the single is tied
                    // to rdsCalligrapher, the same key the history group uses in the work map
                    // below.
                    single.apply {
                        vip = findWork().vip
                        workId = 123510
                        customWork = CalligrapherHolder.rdsCalligrapher.value
                        orgUrl = log.url
                        orgThumbnailUrl = log.thumbnailUrl
                    }
                }
            }

            // Candidate order is history first, then print-font characters only when none of the
            // work singles passes isGoodBeitieChar, then all work singles; with 2 history picks
            // and 5 singles of which none is good, the list is 2 picks, the font characters, then
            // the 5 singles.
            temp.add(
                CharSelectionState(
                    ch,
                    ArrayList<LanrotiaSingle>().apply {
                        if (myHistory.isNotEmpty()) addAll(myHistory)
                        val goodsCount = datas.filter {
                            it.isGoodBeitieChar()
                        }.size
                        //没有好的碑帖字时,先放入字体中的字
                        if (goodsCount == 0) buildFontMap(ch).values.forEach {
                            addAll(it)
                        }
                        addAll(datas)
                    },
                    LinkedHashMap<LanrotiaWork, List<LanrotiaSingle>>().apply {
                        if (myHistory.isNotEmpty()) put(
                            CalligrapherHolder.rdsCalligrapher.value,
                            myHistory
                        )
                        buildFontMap(ch).forEach {
                            put(it.key, it.value)
                        }
                    },
                )
            )
        }

        // A finished search closes the history dialog if it is open.
        if (historyDialogShown.value) {
            historyDialogShown.value = false
        }
        // results is replaced before applyFilters runs, so the filter works on the new states.
        withContext(Dispatchers.Main) {
            results.value = temp
            applyFilters()
        }
        // The callback runs only after results are published; only true is passed on this path,
        // and the callers here use it to hide the loading dialog.
        withContext(Dispatchers.Main) {
            onFinishThis(true)
        }
    }

    /**
     * Union of filter and preferred calligraphers; the HashSet drops duplicates by Calligrapher
     * equality and does not keep their order.
     */
    fun getAllAuthors(): List<Calligrapher> = HashSet<Calligrapher>().apply {
        addAll(filterAuthors.value)
        addAll(selectedAuthors.value)
    }.toList()

    /**
     * With autoSave on, saves the preferred names under lastJiziAuthors (read back when this view
     * model is created), the filter authors, and the scripts under jiziFilterFonts and into
     * defaultOne, then searches with history only when autoSave is on.
     */
    fun reset() {
        if (autoSave) {
            selectedAuthors.value.map {
                it.author
            }.joinWithComma().let {
                SettingsStore.putString("lastJiziAuthors", it)
            }

            JiziPageViewModel.saveFilterAuthors(filterAuthors.value)

            filterFonts.value.joinWithComma().apply {
                SettingsStore.putString("jiziFilterFonts", this)
            }
            JiziPageViewModel.defaultOne.value = filterFonts.value
        }
        loadingState.visible.value = true
        viewModelScope.launch(context = Dispatchers.IO) {
            search(searchText.value, autoSave) { loadingState.visible.value = false }
        }
    }

    /**
     * Records each character's chosen candidate; the thumbnail is the local print path for singles
     * that need no network, otherwise the original thumbnail url or, without one, a computed thumb
     * path.
     */
    fun saveHistory() {
        val logs = results.value.map {
            val pair = it.selectedSingle.value
            PuzzleItem().apply {
                char = it.character
                this.id = pair.id
                thumbnailUrl = if (pair.notNeedNet()) {
                    pair.printCharPath
                } else {
                    (pair.orgThumbnailUrl ?: pair.getSingleThumbPath())
                }
                url = it.resolvePrintPath()

                fontFile = pair.fontFile
            }

        }
        val brief = PuzzleLog().apply {
            this.items = logs
            selectedAuthor = selectedAuthors.value.map {
                it.author
            }.joinWithComma()
            this.filterFonts = this@JiziViewModel.filterFonts.value
            this.filterAuthors = this@JiziViewModel.filterAuthors.value.map { it.author }
        }
        val briefJson = JsonPathHelpers.toJsonString(brief)

        // The log id returned here becomes the logId of every per-character record written below.
        val id = HistoryRepository.saveLog(
            HistorySource.Jizi,
            searchText.value, briefJson
        )
        for (log in logs) {
            val json = JsonPathHelpers.toJsonString(log)
            val kept = mutableListOf<JiziHistoryEntry>()
            val history = JiziHistoryDao.getHistory(log.char)
            if (history.isNotEmpty()) {
                //已有相同的记录时只更新时间
                val same = history.find { it.json == json && it.fontFile == log.fontFile }
                if (same != null) {
                    same.time = System.currentTimeMillis()
                    JiziHistoryDao.database().historyDao().update(same)
                    continue
                }
                //删除属于同一条历史的旧记录
                val old = history.filter { it.logId == id }
                old.forEach {
                    JiziHistoryDao.database().historyDao().delete(it)
                }
                // kept holds the character's other records, which go into the cache together with
                // the new one.
                kept.addAll(history.filter { !old.contains(it) })
            }
            val entry = JiziHistoryEntry(
                0L, System.currentTimeMillis(), log.char, json!!, id, log.fontFile
            )
            kept.add(entry)
            // The cached list for the character is replaced by the kept records plus the new one,
            // newest first.
            JiziHistoryDao.cache[log.char] = kept.sortedByDescending { it.time }
            JiziHistoryDao.database().historyDao().insert(entry)
        }
    }

    // ---- the names JiziActivity reads, pointed at the states above

    /** The calligrapher filter sheet (书家) and the script sheet (字体). */
    val showFilter get() = showAuthorFilter
    val showFontSheet get() = showFontFilter

    /** The sheet that picks a preferred calligrapher for one of the three slots. */
    val showAuthorSheet = mutableStateOf(false)

    /** Preferred calligraphers (首选/备选, saved as lastJiziAuthors) and the filter calligraphers. */
    val preferredCalligraphers get() = selectedAuthors
    val calligraphers get() = filterAuthors
    fun selectedCalligraphers(): List<Calligrapher> = getAllAuthors()
    val selectedCalligraphers get() = selectedAuthors

    /** The script filter (jiziFilterFonts). */
    val selectedFonts get() = filterFonts

    /** One candidate slot per typed character. */
    val candidates get() = results

    /** The typed text. */
    val inputText get() = searchText

    /** Bumped to search again with unchanged text. */
    val refreshKey = mutableIntStateOf(0)

    /** The loading dialog shown while the candidates are built. */
    val loadingDialog get() = loadingState

    /** The three preferred-calligrapher slots (slot index to calligrapher) over preferredCalligraphers. */
    val authorSelections: androidx.compose.runtime.MutableState<Map<Int, Calligrapher>> =
        object : androidx.compose.runtime.MutableState<Map<Int, Calligrapher>> {
            // Slots map to positions in selectedAuthors; setting sorts by slot and keeps the
            // values, so gaps close up: {0: A, 2: C} is stored as [A, C] and reads back as {0: A,
            // 1: C}.
            override var value: Map<Int, Calligrapher>
                get() = selectedAuthors.value.withIndex().associate { it.index to it.value }
                set(v) { selectedAuthors.value = v.entries.sortedBy { it.key }.map { it.value } }
            override fun component1() = value
            // The setter writes through value, so it goes to selectedAuthors.
            override fun component2(): (Map<Int, Calligrapher>) -> Unit = { value = it }
        }

    /** Puts [author] in the first free slot; a chosen author is taken out again. Slots 2 and 3 need VIP. */
    fun selectAuthor(author: Calligrapher) {
        // Toggles author: a chosen one is removed, otherwise it is appended; with three already
        // chosen the last is replaced, so [A, B, C] plus D gives [A, B, D].
        val list = selectedAuthors.value.toMutableList()
        if (list.contains(author)) {
            list.remove(author)
        } else {
            // Adding to a non-empty list without VIP shows a message and returns before the list
            // is written, so nothing changes.
            if (list.isNotEmpty() && !app.calligraphy.LoginState.isVipUser) {
                messageHost.show(if (appcontext.AppContextHolder.isTraditional()) "備選書法家需要VIP" else "备选书法家需要VIP")
                return
            }
            if (list.size >= 3) list.removeAt(list.lastIndex)
            list.add(author)
        }
        selectedAuthors.value = list
    }

    /** Builds the candidates for the current text (on the caller's dispatcher). */
    suspend fun updateCandidates() {
        // With no text there is no search.
        if (searchText.value.isEmpty()) return
        search(searchText.value, autoSave) { loadingState.visible.value = false }
    }

    /** First load: warms the works and fonts, then builds the candidates. */
    suspend fun loadData() {
        BeitieRepository.allWorks()
        BeitieRepository.printFonts.value
        search(searchText.value, autoSave) { loadingState.visible.value = false }
    }

    /** Shows the chosen candidate of [item] full size on the single-character page. */
    fun preview(item: app.ui.tool.CharSelectionState) {
        val context = appcontext.AppContextHolder.getContext()
        // The chosen single is passed both as the item and as a one-element list.
        app.ui.home.openSingleActivity(context, item.selectedSingle.value, listOf(item.selectedSingle.value))
    }

    /** Re-applies the calligrapher filter to every character's candidates, then bumps the selection so the panel redraws. */
    fun applyFilters() {
        val list = results.value
        // hasPending records whether the filter fails on visibleSingles; only then is it run again
        // over allSingles.
        list.forEach { state ->
            state.hasPending = !state.applyFilters(state.visibleSingles, selectedAuthors.value)
            if (state.hasPending) state.applyFilters(state.allSingles, selectedAuthors.value)
        }
        results.value = list.toList()
    }

    /** The preferred-calligrapher slot the author sheet is choosing for (0 first, 1 and 2 the alternates). */
    val panelIndex = mutableIntStateOf(0)

    /** The calligraphers the filter keeps. */
    val filteredAuthors get() = filterAuthors

    /** Re-applies the filters to the candidates. */
    fun refresh() = applyFilters()

    /** Candidate counts per script (null: all singles), rebuilt by RefreshCountsAction. */
    val fontCache = LinkedHashMap<app.calligraphy.CalligraphyScript?, Int>()

    /** Candidate counts per calligrapher (null: distinct authors over all characters). */
    val charFontMap = mutableStateOf<Map<app.calligraphy.Calligrapher?, Int>>(emptyMap())
}
