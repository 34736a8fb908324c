package app.ui.tool

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click on author tab [tabIndex]: marks it selected in both index states, closes the expanded tab
 * list, and scrolls the author list to that group (keeping the list's current pixel offset).
 */
class AuthorTabClick(
    private val tabIndex: Int,
    private val scope: CoroutineScope,
    private val expandedState: MutableState<Boolean>,
    private val sheetVisibleState: MutableState<Boolean>,
    private val selectedIndex: MutableIntState,
    private val listState: LazyListState,
    private val scrollOffset: State<Int>,
    private val selectedIndexState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = tabIndex
        selectedIndexState.intValue = tabIndex
        expandedState.value = false
        scope.launch { listState.scrollToItem(tabIndex, scrollOffset.value) }
    }
}
