package app.ui.tool

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click on candidate tab [index]: selects it and scrolls the candidate list to that work's row.
 * The dialog, input and scroll-position states are carried for the callers that pass them; the
 * click does not change them.
 */
class JiziStartAction(
    private val index: Int,
    private val scope: CoroutineScope,
    private val dialogState: MutableState<Boolean>,
    private val inputState: MutableState<String>,
    private val selectedIndex: MutableIntState,
    private val listState: LazyListState,
    private val selectedState: State<Int>
) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = index
        scope.launch { listState.animateScrollToItem(index) }
    }
}
