/*
 * Handles picking a filter entry. On invoke, the flags and selected index are updated
 * synchronously. Then a coroutine on the main dispatcher passes the index, list state, scroll
 * target and result count to ResetFilterCoroutine.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lambda that selects an index, updates the flags and scrolls on the main dispatcher.
 */
internal class ResetFilterAction(
    private val index: Int,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
    private val selectedIndex: MutableIntState,
    private val listState: LazyListState,
    private val scrollTarget: State<Int>,
    private val resultCount: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // The loading, expanded and selectedIndex states change before the coroutine is launched,
        // so they are already set when it runs.
        loading.value = true
        expanded.value = false
        selectedIndex.intValue = index
        scope.launch(Dispatchers.Main) {
            ResetFilterCoroutine(index, listState, scrollTarget, resultCount)
        }
    }
}
