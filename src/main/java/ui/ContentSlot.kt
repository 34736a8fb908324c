/*
 * Holds the calligraphy samples for one character, reorders them by work and author on each filter
 * pass, and exposes the current selection and the groupings as Compose state. applyFilters is the
 * entry point: it builds an ordered list, groups it into a per-work map and a per-author map of
 * folder names, and picks the selected sample. The index helpers only give meaningful group
 * positions after applyFilters has filled those maps; before that they return 0. pendingSingle
 * should be set before calling applyFilters so it can be reselected.
 */
package ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.calligraphy.Calligrapher
import app.calligraphy.CalligrapherRepository
import calligraphy.calligrapherOf
import calligraphy.usesPrintFont
import calligraphy.workOf
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import imagepath.imageUrlOf
import printfont.hasPrintChar
import printfont.printSingleOf

class ContentSlot(
    val character: Char,
    singlesForChar: ArrayList<LanrotiaSingle>,
    val groupedSingles: LinkedHashMap<LanrotiaWork, List<LanrotiaSingle>>
) {
    /**
     * Replaced by applyFilters with the filtered list, then with that list flattened in work-group
     * order.
     */
    var singles: List<LanrotiaSingle>? = null
    /** 当前选中的 single（变化触发重组） */
    val selectedSingle: MutableState<LanrotiaSingle> = mutableStateOf(LanrotiaSingle.EMPTY_SINGLE)
    var showAll = false
    /**
     * Insertion order of this map defines the on-screen group order that the index helpers walk.
     */
    val singlesByWork = mutableStateOf<Map<LanrotiaWork, List<LanrotiaSingle>>?>(null)
    /**
     * Maps an author name to the folder names of that author's works, so its list sizes count
     * works, not samples.
     */
    val singlesByAuthor = mutableStateOf<Map<String, List<String>>?>(null)
    /**
     * Consumed and cleared by the next non-empty applyFilters call; hasPending is not read here.
     */
    var pendingSingle: LanrotiaSingle? = null
    var hasPending = false

    /** 全部字帖（各分组合并后的列表） */
    val allSingles: ArrayList<LanrotiaSingle> = ArrayList<LanrotiaSingle>().apply {
        groupedSingles.forEach { (_, singles) ->
            this.addAll(singles)
        }
    }
    /** 传入列表为空时使用全部字帖 */
    val visibleSingles = singlesForChar.ifEmpty { allSingles }

    /**
     * Built only on first access, with this slot and the visible list.
     */
    val lazyItems = lazy {
        BlockLetterItemGroup(this, visibleSingles)
    }

    fun setSelectedSingle(single: LanrotiaSingle) { selectedSingle.value = single }

    /** 当前选中字的图片路径 */
    fun resolvePrintPath(): String {
        val single = selectedSingle.value
        return when {
            hasPrintChar(single) -> single.printCharPath
            usesPrintFont(single) -> printSingleOf(
                single.chars.first(),
                CalligrapherRepository.printFont.value
            ).printCharPath
            else -> single.orgUrl ?: imageUrlOf(single)
        }
    }

    // 根据作品组索引计算起始偏移量
    fun startOffsetOfWorkGroup(workIndex: Int): Int {
        // Sums group sizes before the requested group; with sizes 3, 2, 4, index 2 gives 5. An
        // index past the last group returns 0.
        val map = singlesByWork.value ?: return 0
        var currentWorkIndex = 0
        var currentOffset = 0
        for ((_, singles) in map) {
            if (currentWorkIndex == workIndex) return currentOffset
            currentOffset += singles.size
            currentWorkIndex++
        }
        return 0
    }

    // 根据item索引找到所属的作品组索引
    fun workGroupOf(itemIndex: Int): Int {
        // Walks cumulative ends; with sizes 3, 2, item 4 falls below 5, so group 1. Indexes past
        // the end return 0.
        val map = singlesByWork.value ?: return 0
        var currentIndex = 0
        var currentOffset = 0
        for ((_, singles) in map) {
            val nextOffset = currentOffset + singles.size
            if (itemIndex < nextOffset) {
                println("$itemIndex -> $currentIndex")
                return currentIndex
            }
            currentOffset = nextOffset
            currentIndex++
        }
        return 0
    }

    /**
     * Same walk over author list sizes; with sizes 2, 1, item 2 is below 3, so author group 1.
     */
    fun authorGroupOf(itemIndex: Int): Int {
        val map = singlesByAuthor.value ?: return 0
        var currentIndex = 0
        var currentOffset = 0
        for ((_, singles) in map) {
            currentOffset += singles.size
            if (itemIndex < currentOffset) {
                println("author $itemIndex -> $currentIndex")
                return currentIndex
            }
            currentIndex++
        }
        return 0
    }

    /**
     * Returns true only when a non-empty ordered list was built and the state maps were set; an
     * empty input leaves the maps untouched.
     */
    fun applyFilters(filteredSingles: List<LanrotiaSingle>, filteredAuthor: List<Calligrapher>): Boolean {
        var result = filteredSingles
        if (result.isNotEmpty()) {
            // 作品 123510 的字单独排在最前
            val otherSingles = result.filterTo(ArrayList<LanrotiaSingle>()) { workOf(it).id != 123510 }
            val leadingSingles = result.filter { workOf(it).id == 123510 }
            val selectedWorks = otherSingles.map { workOf(it) }.distinct()
            // Authors are ordered by id so groups come out in a stable order when no author filter
            // is given.
            val authors = selectedWorks.mapNotNull { calligrapherOf(it) }.distinct().sortedBy { it.id }
            val ordered = ArrayList<LanrotiaSingle>()
            ordered.addAll(leadingSingles)
            // With an author filter, group order follows the filter list order, and only works by
            // those authors are kept.
            if (filteredAuthor.isNotEmpty()) {
                val authorMatchedWorks = selectedWorks.filter { calligrapherOf(it) in filteredAuthor }
                filteredAuthor.forEach { filterAuthor ->
                    val authorWorks = authorMatchedWorks.filter { it.author == filterAuthor.name }
                    collectSinglesByWork(ordered, otherSingles, authorWorks.sortedBy { it.id })
                }
            } else {
                authors.forEach { author ->
                    val authorWorks = selectedWorks.filter {
                        // Without a filter, only works whose font passes matchBigFont(null) are
                        // collected, so ordering can drop samples and leave the list empty.
                        it.author == author.name && it.font.matchBigFont(null)
                    }
                    collectSinglesByWork(ordered, otherSingles, authorWorks.sortedBy { it.id })
                }
            }
            result = ordered
        }
        this.singles = result
        if (result.isNotEmpty()) {
            val current = this.singles!!
            // Group order follows first appearance in the ordered list.
            val workGroups = LinkedHashMap<LanrotiaWork, List<LanrotiaSingle>>()
            current.map { workOf(it) }.distinct().forEach { work ->
                workGroups[work] = current.filter { it.workId == work.id }
            }
            val flattened = ArrayList<LanrotiaSingle>()
            workGroups.values.forEach { flattened.addAll(it) }
            // Safe to take first here because a non-empty list yields at least one group.
            val firstSingle = workGroups.entries.first().value.first()
            val pending = pendingSingle
            if (pending != null) {
                // 待选中的字仍在分组中时选中它，否则选中第一个
                val isPendingInGroup = workGroups.entries.map { it.value }
                    .any { group -> group.map { it.id }.contains(pending.id) }
                if (isPendingInGroup) {
                    setSelectedSingle(pending)
                } else {
                    setSelectedSingle(firstSingle)
                }
                pendingSingle = null
            } else {
                setSelectedSingle(firstSingle)
            }
            this.singles = flattened
            singlesByWork.value = workGroups
            val hasAuthorFilter = filteredAuthor.isNotEmpty()
            // Built from the flattened list, so author groups follow the same work order.
            val grouped = this.singles!!
            val authorGroups = mutableMapOf<String, List<String>>()
            val groupedWorks = grouped.map { workOf(it) }.distinct()
            groupedWorks.map { calligrapherOf(it) }.forEach { calligrapher ->
                val authorName = calligrapher?.displayName() ?: "\u672a\u77e5"
                authorGroups[authorName] = groupedWorks
                    .filter { calligrapherOf(it) == calligrapher }
                    .map { it.chineseFolder() }
            }
            singlesByAuthor.value = authorGroups
            return true
        }
        return false
    }

    companion object {
        /** 按作品顺序把属于各作品的字追加到 result */
        @JvmStatic
        fun collectSinglesByWork(
            result: ArrayList<LanrotiaSingle>,
            field: ArrayList<LanrotiaSingle>,
            works: List<LanrotiaWork>
        ) {
            // A sample is appended once per listed work it matches, in the order of works.
            works.forEach { work ->
                result.addAll(field.filter { it.workId == work.id })
            }
        }
    }
}
