/*
 * Gathers the variants of every input character, looks them all up in one call, records the query
 * in history and then applies the results on the main dispatcher through KangxiResultsUpdate. The
 * lookup and the history write run on whatever dispatcher launches this block.
 */
package app.ui.tool

import app.calligraphy.HistoryRepository
import app.calligraphy.KangxiLookup
import app.resource.ChineseVariants
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.ui.tool.KangxiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KangxiLookupTask(
    private val chars: String,
    val viewModel: KangxiViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val numPages = chars.length
        var pageIdx = 0
        // every variant of every character, without duplicates
        val charSet = mutableListOf<Char>()
        while (pageIdx < numPages) {
            val ch = chars.get(pageIdx)
            val alternatives = ChineseVariants.getVariants(ch)
            for (alt in alternatives) {
                // The contains check drops variants shared by several characters and keeps
                // first-seen order. An empty input still leads to a lookup with an empty list and
                // a history entry.
                if (!charSet.contains(alt)) {
                    charSet.add(alt)
                }
            }
            pageIdx++
        }
        val results = KangxiLookup.findByCharacters(charSet)
        HistoryRepository.add(HistorySource.Kangxi, chars, null)
        withContext(Dispatchers.Main, KangxiResultsUpdate(viewModel, results, chars))
    }
}
