package app.ui.tool

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.view.compose.TabPosition2
import app.view.compose.tabIndicatorModifier

/**
 * Stores the current tab positions in [authorTabsState] and draws the
 * indicator under the selected tab, falling back to the first tab when
 * the selected index is out of range.
 */
@Composable
@NonRestartableComposable
internal fun AuthorCandidatesPanel(
    authorTabsState: MutableState<List<TabPosition2>>,
    tabIndexState: MutableIntState,
    tabsSnapshot:   List<TabPosition2>
) {
    // This runs on every composition, so authorTabsState always holds the most recent tab
    // positions.
    authorTabsState.value = tabsSnapshot

    // An index at or past the tab count falls back to tab 0. The snapshot must hold at least one
    // tab, or index 0 fails.
    TabRowDefaults.SecondaryIndicator(
        modifier = Modifier
            .tabIndicatorModifier(
                tabsSnapshot[
                    if (tabIndexState.intValue < tabsSnapshot.size)
                        tabIndexState.intValue else 0
                ]
            ),
        height = 0.5.dp,
        color = AppColors.indicatorColor()
    )

}
