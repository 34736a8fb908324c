/*
 * Restores a character page's selection after a 100 ms pause. It finds the selected single's
 * position, derives the work offset and author count from it, and then scrolls the list there on
 * the main dispatcher.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ScrollToSelectedCoroutine(
    pageState: State<CharSelectionState>,
    selectedIndexState: MutableIntState,
    offsetState: MutableIntState,
    countState: MutableIntState,
    listState: LazyListState
) {
    delay(100)
    val currentCharState = JiziActivity.readItemState(pageState)
    
    // 初始化选中索引
    val index = currentCharState.singles?.indexOf(currentCharState.selectedSingle.value) ?: 0
    // indexOf returns -1 when the selected single is missing, and a null list yields 0. maxOf
    // clamps both cases, so -1 becomes index 0.
    selectedIndexState.intValue = maxOf(index, 0)
    
    // 初始化作品偏移和数量
    offsetState.intValue = pageState.value.workGroupOf(
        maxOf(pageState.value.singles?.indexOf(pageState.value.selectedSingle.value) ?: 0, 0)
    )
    countState.intValue = pageState.value.authorGroupOf(offsetState.intValue)
    
    // 滚动到选中位置
    withContext(Dispatchers.Main, ScrollLazyListAction(listState, selectedIndexState, null))
}
