/*
 * Runs a supplied suspend block first, then re-filters each result state against the selected
 * authors and rebuilds two count tables on the shared view model. fontCache maps each script to
 * its count of singles and maps null to the total. charFontMap maps each calligrapher to their
 * count of singles and maps null to the summed distinct author names. It must be called from a
 * coroutine, and it mutates view model state in place.
 */
package app.ui.tool

import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyScript
import app.calligraphy.getSingleAuthorName
import app.calligraphy.getSingleCalligrapher
import app.calligraphy.getWorkOfSingle
import com.galterel.shufa.ui.tool.JiziViewModel

internal class RefreshCountsAction(
    private val block: suspend () -> Unit,
    private val viewModel: JiziViewModel
) {
    suspend operator fun invoke() {
        block()
        // When results is null, only block has run, and fontCache and charFontMap keep their
        // previous contents.
        val stateList = viewModel.results.value ?: return
        stateList.forEach { state ->
            val selectedAuthors = viewModel.selectedAuthors.value
            state.singlesByWork.value = null
            state.singlesByAuthor.value = null
            // hasPending is true when filtering the visible singles fails. In that case the full
            // list is tried, and if that also fails, the groupings are cleared again and the
            // selection falls back to lazyItems.
            state.hasPending = !state.applyFilters(state.visibleSingles, selectedAuthors)
            if (state.hasPending && !state.applyFilters(state.allSingles, selectedAuthors)) {
                state.singlesByWork.value = null
                state.singlesByAuthor.value = null
                state.setSelectedSingle(state.lazyItems.value)
            }
        }
        viewModel.selectedIndex.intValue = viewModel.selectedIndex.intValue + 1
        viewModel.results.value = stateList
        // The cache is cleared before refilling because only scripts with a count above zero are
        // re-added, so stale scripts drop out.
        viewModel.fontCache.clear()
        val effectiveLists = stateList.map { state ->
            if (state.hasPending) state.allSingles else state.visibleSingles
        }
        val countMap = LinkedHashMap<Calligrapher?, Int>()
        var displayCount = 0
        // Distinct names are counted per list and then summed. For example, lists [A, A, B] and
        // [A] give 2 + 1 = 3.
        effectiveLists.forEach { list ->
            displayCount += list.map { it.getSingleAuthorName() }.distinct().size
        }
        countMap[null] = displayCount
        var totalCount = 0
        effectiveLists.forEach { list -> totalCount += list.size }
        viewModel.fontCache[null] = totalCount
        for (script in CalligraphyScript.all()) {
            val scriptCount = effectiveLists.sumOf { list ->
                list.count { single -> single.getWorkOfSingle().font.matchBigFont(script) }
            }
            if (scriptCount > 0) {
                viewModel.fontCache[script] = scriptCount
            }
        }
        // Singles without a calligrapher are dropped and duplicates collapse. The HashSet gives no
        // fixed order to the entries added after the null key.
        val calligraphers = effectiveLists.flatMap { list ->
            list.mapNotNull { it.getSingleCalligrapher() }
        }.toHashSet()
        calligraphers.forEach { calligrapher ->
                var authorCount = 0
                // A single counts once when its author name equals either the calligrapher's name
                // or alias. For example, names [X, Xalias, Y] give 2 for calligrapher X whose
                // alias is Xalias.
                effectiveLists.forEach { list ->
                    authorCount += list.count { single ->
                        single.getSingleAuthorName() == calligrapher.name ||
                            single.getSingleAuthorName() == calligrapher.alias
                    }
                }
                countMap[calligrapher] = authorCount
            }
        viewModel.charFontMap.value = countMap
    }
}
