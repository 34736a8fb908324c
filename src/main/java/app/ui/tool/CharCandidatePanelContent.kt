/*
 * Shows a candidate panel built from a shared CharSelectionState: an optional author tab row, a
 * tab row of candidate groups, and a horizontal lazy row of characters. Nothing is drawn until the
 * candidate groups are loaded. The index states, scroll states and list state passed in are shared
 * between the rows and the launched effects. The effects re-run the scroll syncing whenever the
 * character index, the first visible list item or authorIndex changes.
 */
package app.ui.tool

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.common.ListStateReader
import app.ui.component.CharRowItems
import app.ui.component.PanelTouchHandler
import app.theme.AppColors
import app.ui.widget.ScrollingTabRow
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own. Every index and flag lives in the Compose states passed in, so the
 * caller and the composables here see the same values.
 */
class CharCandidatePanelContent(
    private val listState: LazyListState,
    private val scrollState: ScrollState,
    private val showAuthorCandidates: Boolean,
    private val panelState: State<CharSelectionState>,
    private val charIndex: MutableIntState,
    private val pageIndex: MutableIntState,
    private val authorIndex: MutableIntState,
    private val candidateIndex: MutableIntState,
    private val selectedChar: MutableState<Boolean>,
    private val authorScrollState: ScrollState,
    private val authorState: MutableState<Boolean>,
    private val charState: MutableState<List<String>>,
    private val scope: CoroutineScope,
    private val activity: JiziActivity
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // Nothing is shown until the candidate groups have been loaded.
            if (panelState.value.candidateGroups.value != null) {
                // Assumes characters is set whenever candidateGroups is set; otherwise the !!
                // throws.
                val characters = panelState.value.characters!!
                val groups = panelState.value.candidateGroups.value!!.entries.toList()
                // Index of the last candidate of every group except the final one.
                val groupEnds = ArrayList<Int>()
                var total = 0
                // Keeps a running total of group sizes, and each end is the total minus one. For
                // group sizes 3, 2 and 4 the totals are 3, 5 and 9, which gives ends 2, 4 and 8.
                for (entry in groups) {
                    total += entry.value.size
                    groupEnds.add(total - 1)
                }
                // The last end is only the final list index, so dropping it leaves just the
                // boundaries between groups: [2, 4, 8] becomes [2, 4]. The check stops removeAt
                // from failing on an empty map.
                if (groupEnds.isNotEmpty()) {
                    groupEnds.removeAt(groupEnds.lastIndex)
                }
                // Keyed on charIndex, so the scroll sync is cancelled and started again each time
                // the selected character changes, not on every recomposition.
                LaunchedEffect(charIndex.intValue) {
                    syncCandidateScroll(panelState, pageIndex, authorIndex, candidateIndex, listState)
                }
                // Remembered so the layout list outlives recompositions. syncTabScroll and
                // CandidateTabIndicator both receive this same state.
                val candidateTabLayout = remember { mutableStateOf(emptyList<Any>()) }
                // derivedStateOf only notifies readers when its computed value changes, so the
                // effect below restarts only when that value changes.
                val firstVisibleIndex = remember { derivedStateOf(ListStateReader(listState, 11)) }
                val density = LocalDensity.current
                // A new key cancels the running syncTabScroll and starts a fresh one.
                LaunchedEffect((firstVisibleIndex.value as Number).toInt()) {
                    syncTabScroll(
                        density,
                        scrollState,
                        selectedChar,
                        panelState,
                        firstVisibleIndex,
                        authorIndex,
                        candidateTabLayout
                    )
                }
                if (showAuthorCandidates) {
                    // Author candidates
                    val authors = panelState.value.authorGroups.value!!.entries.toList()
                    LaunchedEffect(authorIndex.intValue) {
                        syncAuthorScroll(authorState, panelState, authorIndex, candidateIndex, authorScrollState, density, charState)
                    }
                    // The selected tab of this row follows candidateIndex, while the group row
                    // below follows authorIndex.
                    ScrollingTabRow(
                        selectedTabIndex = candidateIndex.intValue,
                        modifier = Modifier.wrapContentHeight(),
                        scrollState = authorScrollState,
                        containerColor = AppColors.authorTabBackground,
                        edgePadding = 5.dp,
                        indicator = { tabPositions -> AuthorTabIndicator(tabPositions, charState, candidateIndex) },
                        divider = { AuthorTabDivider() },
                        tabs = {
                            AuthorTabs(
                                authors,
                                candidateIndex,
                                scope,
                                authorState,
                                selectedChar,
                                listState,
                                panelState,
                                authorIndex
                            )
                        }
                    )
                }
                ScrollingTabRow(
                    selectedTabIndex = authorIndex.intValue,
                    modifier = Modifier.wrapContentHeight(),
                    scrollState = scrollState,
                    containerColor = AppColors.candidateTabBackground,
                    edgePadding = 5.dp,
                    indicator = { tabPositions -> CandidateTabIndicator(tabPositions, candidateTabLayout, authorIndex) },
                    divider = { CandidateTabDivider() },
                    tabs = {
                        CandidateTabs(
                            groups,
                            authorIndex,
                            scope,
                            selectedChar,
                            authorState,
                            listState,
                            panelState,
                            showAuthorCandidates
                        )
                    }
                )
                // The background comes before the padding, so the colour also fills the padded
                // area.
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.charRowBackground)
                    .padding(horizontal = 5.dp, vertical = 12.dp)
                // Remembered so one handler instance is kept across recompositions;
                // pointerInteropFilter passes it the raw touch events on the row.
                val touchHandler = remember { PanelTouchHandler(selectedChar, authorState, 1) }
                // Shares listState with the effects and tabs above, so they act on this row.
                // groupEnds tells CharRowItems where the groups split.
                LazyRow(
                    modifier = rowModifier.pointerInteropFilter(onTouchEvent = touchHandler),
                    state = listState,
                    verticalAlignment = Alignment.CenterVertically,
                    content = CharRowItems(characters, groupEnds, panelState, activity, pageIndex, authorIndex)
                )
            }
        }
    }
}
