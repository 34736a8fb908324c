/*
 * Draws the author page's bottom bar as the content of an AnimatedVisibility. It reads the view
 * model's work list and its list/grid flag. It writes back that flag and the header flag, and it
 * scrolls the list state it shares with the page.
 */
package app.lanrotia.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import kotlinx.coroutines.launch

/**
 * Bottom info panel of the author page (shown while [headerState] is true): the number of works,
 * a list/grid switch and a jump back to the top of [listState]; [errorState] shows the load failure.
 */
class ContentPanel(
    private val itemSpacing: Float,
    private val viewModel: LanrotiaViewModel,
    private val headerState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val errorState: MutableState<Boolean>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * The scope and the changed mask are not used. composeWith runs the body with the given
     * composer and a changed mask of 0.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composeWith(composer) {
        // The scope is remembered in the composition, so a scroll launched by the top button is
        // cancelled if the panel leaves it.
        val coroutineScope = rememberCoroutineScope()
        // Filling the whole box lets the row align to the box's bottom edge.
        Box(Modifier.fillMaxSize()) {
            Row(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .navigationBarsPadding()
                    .padding(horizontal = itemSpacing.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The error flag takes precedence over the count. The count is the size of the
                // work list at each recomposition, e.g. 12 works show "12".
                val label = if (errorState.value) "加载失败" else "${viewModel.getWorkList().size}"
                Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A tap flips isListView. The label below then offers the other mode: "网格"
                    // while in list view, "列表" otherwise.
                    TextButton(onClick = { viewModel.isListView.value = !viewModel.isListView.value }) {
                        Text(if (viewModel.isListView.value) "网格" else "列表", fontSize = 13.sp)
                    }
                    // animateScrollToItem suspends, so it runs in the remembered scope.
                    // headerState is cleared at once, before the scroll finishes.
                    TextButton(onClick = {
                        coroutineScope.launch { listState.animateScrollToItem(0) }
                        headerState.value = false
                    }) {
                        Text("顶部", fontSize = 13.sp)
                    }
                }
            }
        }
    }
}
