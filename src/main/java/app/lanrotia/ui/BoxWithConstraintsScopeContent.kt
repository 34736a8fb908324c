/*
 * An instance serves as the content function of a BoxWithConstraints in compiled form, and invoke
 * runs its body on the given composer through composeWith. Composition either shows the spinner or
 * builds the list, so the scroll watcher below starts afresh each time loading ends. The header
 * flag follows the scroll through a derived state, so it is written only when the first visible
 * item moves between 0 and above.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calligraphy.Calligrapher
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * The author page's list area: the model's groups (sticky headers, rows or grids, see
 * LanrotiaScaffoldContent.addGroups) in a lazy column on [listState], a progress indicator while
 * [loadingState] is set. Once the list is scrolled off its first item [headerState] turns true,
 * which shows the bottom info panel.
 */
class BoxWithConstraintsScopeContent(
    private val itemSpacing: Float,
    private val edgeSpacing: Float,
    private val listState: LazyListState,
    private val headerState: MutableState<Boolean>,
    private val displayState: MutableState<*>,
    private val scrollState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val previewVisibleState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val selectedItem: Calligrapher?,
    private val viewModel: LanrotiaViewModel,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    /**
     * displayState is cast unchecked for addGroups; a state of another type fails only when its
     * value is read as a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = composeWith(composer) {
        // While loading, the lazy column and its effects are not composed at all.
        if (loadingState.value) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            // derivedStateOf reruns on every scroll but notifies only when the Boolean flips:
            // moving from item 3 to item 4 changes nothing, from 1 to 0 does. Remembered per
            // listState.
            val scrolled = remember(listState) { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
            // Keyed on the flag, so it restarts only on flips; it also runs on entry, setting
            // headerState false when the list starts at the top.
            LaunchedEffect(scrolled.value) { headerState.value = scrolled.value }
            // Read here, so the column is rebuilt whenever the model publishes new groups.
            val groups = viewModel.groupedWorks.value
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                LanrotiaScaffoldContent.addGroups(
                    this,
                    displayState as MutableState<Boolean>,
                    viewModel,
                    itemSpacing,
                    edgeSpacing,
                    groups
                )
            }
        }
    }
}
