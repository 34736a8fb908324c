package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.lanrotia.data.ImageFilter
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Keyed on the single page's scroll index: scrolls the thumbnail strip to it, then shows or
 * dismisses the note of the current single (BottomBarContent.updatePopup).
 */
class ScrollToIndexEffect(
    private val listState: LazyListState,
    private val scrollIndex: MutableIntState,
    private val currentIndex: MutableIntState,
    private val works: List<LanrotiaSingle>,
    private val activity: SingleActivity,
    private val currentFilter: MutableState<ImageFilter>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (works.isEmpty()) return
        listState.animateScrollToItem(scrollIndex.intValue.coerceIn(0, works.lastIndex))
        BottomBarContent.updatePopup(works, activity, currentIndex, currentFilter)
    }
}
