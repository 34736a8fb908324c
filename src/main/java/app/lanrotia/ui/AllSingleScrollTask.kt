package app.lanrotia.ui

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListState
import app.calligraphy.LoginState
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max
import kotlin.math.min

/**
 * Quick jump of the all-singles screen (ActionLambda kind 0): scrolls [listState] to the sticky
 * header of [group]. The lazy index is counted the way LazyContentBuilder kind 0 lays the groups
 * out: a header per group (left out for one Default-ordered group), then, while the group is
 * expanded, its grid (one item below 30 cells, else a padding item, one item per row and a
 * padding item) and, for non-members, the member prompt.
 */
class AllSingleScrollTask(
    private val listState: LazyListState,
    private val viewModel: AllSingleViewModel,
    private val group: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val groups = viewModel.groupedSingles.value
        val headers = !(viewModel.orderType.value == ShapeMode.Default && groups.size == 1)
        val width = listState.layoutInfo.viewportSize.width / Resources.getSystem().displayMetrics.density
        // Same column rule as autoColumnGrid with 10 dp gaps and 70 dp cells.
        val columns = max(((width - 10f) / 80f).toInt(), 1)
        var index = 0
        for ((key, list) in groups) {
            if (key == group) break
            if (headers) index++
            if (viewModel.selectionStates[key]?.value != true) {
                val shown = if (LoginState.isVipUser) list.size else max(min(list.size / 2, 8), 1)
                index += if (shown < 30) 1 else (shown + columns - 1) / columns + 2
                if (!LoginState.isVip()) index++
            }
        }
        listState.scrollToItem(index)
    }
}
