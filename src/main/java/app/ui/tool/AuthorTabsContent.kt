/*
 * Emits one Material Tab per author entry, in list order, so tab i stands for authors[i]. A tab is
 * selected when the shared selectedIndex equals its index. Unselected tabs draw white at half
 * alpha, and a shared interaction source keeps the ripple off. Each tab's label comes from
 * AuthorTabContent, and its clicks go to an AuthorTabClick. That AuthorTabClick holds the tab
 * index plus the shared scope, the expanded and sheet states, the list state, the scroll offset
 * and both index states.
 */
package app.ui.tool

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.tool.JiziActivity
import app.theme.AppTextStyles
import kotlinx.coroutines.CoroutineScope

class AuthorTabsContent(
    private val authors: List<Map.Entry<*, *>>,
    private val selectedIndex: MutableIntState,
    private val onSelect: CoroutineScope,
    private val expandedState: MutableState<Boolean>,
    private val sheetVisibleState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val scrollOffset: State<Int>,
    private val selectedIndexState: MutableIntState
) {
    @Composable
    operator fun invoke() {
        authors.forEachIndexed { tabIndex, authorEntry ->
            val selectedTabItemSize = JiziActivity.selectedTabItemSize
            // Reading intValue during composition means any write to selectedIndex recomposes
            // every tab. With three authors and intValue 1, only the middle tab is selected. An
            // index outside the list selects none.
            val isSelected = selectedIndex.intValue == tabIndex
            
            // onClick receives a new AuthorTabClick object on every recomposition, built with this
            // tab's own index.
            Tab(
                selected = isSelected,
                onClick = AuthorTabClick(
                    tabIndex,
                    onSelect,
                    expandedState,
                    sheetVisibleState,
                    selectedIndex,
                    listState,
                    scrollOffset,
                    selectedIndexState
                ),
                modifier = Modifier.defaultMinSize(minWidth = 5.dp),
                selectedContentColor = Color.White,
                unselectedContentColor = Color.White.copy(alpha = 0.5f),
                interactionSource = AppTextStyles.noRipple,
                content = {
                    AuthorTabContent(
                        index = tabIndex,
                        selectedState = selectedIndex,
                        entry = authorEntry
                    ).invoke(this)
                })
        }
    }
}
