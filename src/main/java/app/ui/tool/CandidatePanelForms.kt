@file:Suppress("UNCHECKED_CAST")

package app.ui.tool

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.view.compose.TabPosition2
import com.galterel.shufa.data.LanrotiaWork
import kotlinx.coroutines.CoroutineScope

// The candidate panel (CharCandidatePanelContent) under the names it uses for its parts.

/** Selects the current candidate of the character and scrolls the row to it (ScrollToSelectedCoroutine). */
suspend fun syncCandidateScroll(
    panelState: State<CharSelectionState>,
    pageIndex: MutableIntState,
    authorIndex: MutableIntState,
    candidateIndex: MutableIntState,
    listState: LazyListState,
) = ScrollToSelectedCoroutine(panelState, pageIndex, authorIndex, candidateIndex, listState)

/** Scrolls the work tab row to the group of the first visible candidate (ScrollToSelectedEffect). */
suspend fun syncTabScroll(
    density: Density,
    scrollState: ScrollState,
    selectedChar: MutableState<*>,
    panelState: State<*>,
    firstVisibleIndex: State<*>,
    authorIndex: MutableIntState,
    tabLayout: MutableState<*>,
) = ScrollToSelectedEffect(
    density,
    scrollState,
    selectedChar as MutableState<Boolean>,
    panelState as State<Int>,
    firstVisibleIndex as State<Int>,
    authorIndex,
    tabLayout as MutableState<List<TabPosition2>>,
)()

/** Scrolls the author tab row to the selected author (CandidateSyncCoroutine). */
suspend fun syncAuthorScroll(
    authorState: MutableState<*>,
    panelState: State<*>,
    authorIndex: MutableIntState,
    candidateIndex: MutableIntState,
    authorScrollState: ScrollState,
    density: Density,
    authorTabs: MutableState<*>,
) = CandidateSyncCoroutine(authorState as MutableState<Boolean>, panelState, authorIndex, candidateIndex, authorScrollState, density, authorTabs as MutableState<List<TabPosition2>>)

/** Indicator under the selected author tab (AuthorCandidatesPanel). */
@Composable
fun AuthorTabIndicator(tabPositions: List<TabPosition2>, tabsState: MutableState<*>, selectedIndex: MutableIntState) =
    AuthorCandidatesPanel(tabsState as MutableState<List<TabPosition2>>, selectedIndex, tabPositions)

/** Indicator under the selected work tab (CandidateIndicator). */
@Composable
fun CandidateTabIndicator(tabPositions: List<TabPosition2>, tabsState: MutableState<*>, selectedIndex: MutableIntState) =
    CandidateIndicator(tabPositions, tabsState as MutableState<List<TabPosition2>>, selectedIndex)

/** The thin line under the author tabs. */
@Composable
fun AuthorTabDivider() = HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outlineVariant)

/** The thin line under the work tabs. */
@Composable
fun CandidateTabDivider() = HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outlineVariant)

/** The author tabs (AuthorTabsContent). */
@Composable
fun AuthorTabs(
    authors: List<Map.Entry<*, *>>,
    selectedIndex: MutableIntState,
    scope: CoroutineScope,
    authorState: MutableState<*>,
    selectedChar: MutableState<*>,
    listState: LazyListState,
    panelState: State<*>,
    authorIndex: MutableIntState,
) = AuthorTabsContent(
    authors,
    selectedIndex,
    scope,
    authorState as MutableState<Boolean>,
    selectedChar as MutableState<Boolean>,
    listState,
    panelState as State<Int>,
    authorIndex,
)()

/** The work tabs (CandidateTabsContent). */
@Composable
fun CandidateTabs(
    groups: List<Map.Entry<LanrotiaWork, *>>,
    selectedIndex: MutableIntState,
    scope: CoroutineScope,
    selectedChar: MutableState<*>,
    authorState: MutableState<*>,
    listState: LazyListState,
    panelState: State<*>,
    showAuthorCandidates: Boolean,
) = CandidateTabsContent(
    groups as List<Map.Entry<LanrotiaWork, Any?>>,
    selectedIndex,
    scope,
    selectedChar as MutableState<Boolean>,
    authorState as MutableState<String>,
    listState,
    panelState as State<Int>,
    showAuthorCandidates,
)
