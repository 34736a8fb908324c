/*
 * Lays out a settings dialog body as a row of two tabs above a horizontal pager whose pages are
 * drawn by SettingsPage. The selected tab index lives in a MutableIntState owned by the caller:
 * the tabs write to it and each page receives it. User swiping is turned off on the pager, and
 * tapping a tab only changes selectedTab, so nothing here moves pagerState.
 */
package app.ui.tool

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 完整的设置对话框内容
 */
@Suppress("LongMethod")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettingsDialogContent(pagerState: PagerState, selectedTab: MutableIntState) {
    // The background is drawn in the medium shape and then clipped to that same shape, so the tab
    // highlights and the pages stay inside the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // TabRow组件
        TabRow(
            selectedTabIndex = selectedTab.intValue,
            containerColor = tabContainerColor,
            contentColor = tabContentColor,
            divider = {}
        ) {
            // Index 0 is 年代 and index 1 is 书家. The selected tab gets a primary colour at 10%
            // alpha, and because padding comes before the clip, the highlight is inset by 10 dp
            // horizontally and 3 dp vertically.
            listOf("年代", "书家").forEachIndexed { index, s ->
                Tab(
                    selected = selectedTab.intValue == index,
                    onClick = {
                        selectedTab.intValue = index
                    },

                    modifier = Modifier
                        .padding(10.dp, 3.dp, 10.dp, 3.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(
                            color = if (selectedTab.intValue == index)
                                MaterialTheme.colorScheme.primary.copy(0.1f)
                            else Color.Transparent
                        ),
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    text = { Text(s) }
                )
            }
        }

        // ViewPager使用Compose Pager
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false
        ) { page ->
            SettingsPage(page = page, selectedTab = selectedTab)
        }
    }
}
