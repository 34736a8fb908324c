package app.ui.tool

import com.galterel.shufa.data.Guhanyu
import com.galterel.shufa.ui.tool.GuhanyuViewModel

/**
 * Publishes a Guhanyu search on the main thread: one entry per matched character (its first row),
 * in lookup order, then the not-found message when nothing matched (SearchResultsLambda).
 */
internal fun loadGuhanyuResults(viewModel: GuhanyuViewModel, results: Map<Char, List<Guhanyu>>, query: String) {
    val entries = LinkedHashMap<Char, Guhanyu>()
    for ((ch, rows) in results) rows.firstOrNull()?.let { entries[ch] = it }
    SearchResultsLambda(viewModel, entries, query, null).invokeSuspend(Unit)
}

/** Publishes a Kangxi lookup on the main thread (SearchResultJob). */
internal fun KangxiResultsUpdate(
    viewModel: com.galterel.shufa.ui.tool.KangxiViewModel,
    results: Map<*, *>,
    query: String,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    SearchResultJob(viewModel, results, query, null).invokeSuspend(Unit)
}
