/*
 * Composables for the filter panels: a radical list, a stroke-count picker, a structure list, and
 * a small check badge. Each panel takes one shared ComposableContent filters object. The stroke
 * and structure panels observe its LiveData selections as Compose state, so toggling an item
 * recomposes its selected look. The stroke panel pairs a tab row of stroke-count ranges with a
 * grid of that range's counts, and both are driven by filters.rangeIndex.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.verticalSpacer
import widget.ChineseTables
import widget.ComposableContent
import app.screens.ScreenLambda
import app.theme.AppColors

/**
 * Side of each stroke cell in the grid; badgeSize matches the literal 12 dp that SelectedBadge
 * uses for its circle.
 */
val itemSize = 36.dp
val badgeSize = 12.dp

@Composable
fun RadicalList(filters: ComposableContent) {
    BoxWithConstraints(
        modifier= Modifier
            .fillMaxSize()
    ) {
        // BoxWithConstraints measures the full available area first, and the receiver handed to
        // RadicalListContent is its BoxWithConstraintsScope, which exposes those constraints such
        // as maxWidth and maxHeight to the content.
        RadicalListContent(filters).invoke(this)
    }
}


/**
 * Draws a 12 dp circle in the badge color holding a white √ sign, with 4 dp of space beneath it.
 */
@Composable
fun SelectedBadge() {
    Column(
        modifier = Modifier.wrapContentSize()
    ) {
        Box(
            modifier = Modifier
                .background(color = AppColors.badgeColor, shape = CircleShape)
                .size(12.dp),
            contentAlignment = Alignment.Center
        ) {
            // Turning off includeFontPadding removes the extra font padding, so the 9 sp glyph can
            // sit centered in the 12 dp circle instead of being pushed off-center.
            Text(
                text = "\u221a",
                modifier = Modifier.padding(horizontal = 0.dp),
                color = Color.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.Medium,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
        verticalSpacer(4.dp)
    }
}


@Composable
fun StrokeList(filters: ComposableContent) {
    // observeAsState yields null until the LiveData delivers a value, which is why the per-cell
    // check compares with == true and treats null as not selected.
    val rememberStrokeList = filters.selectedStrokes.observeAsState()
    val row = ChineseTables.strokeRanges
    // One pager page per entry in ChineseTables.strokeRanges.
    val pageState = rememberPagerState { row.size }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // The selected tab comes from filters.rangeIndex, not from the pager state, and a tab
            // click only writes that index; the pager content below reads the same index.
            TabRow(
                selectedTabIndex = filters.rangeIndex.intValue,
                containerColor = MaterialTheme.colorScheme.background,
                divider = tabRowDivider
            ) {
                row.forEachIndexed { index, it ->
                    Tab(
                        selected = index == filters.rangeIndex.intValue,
                        onClick = { filters.rangeIndex.intValue = index },
                        text = {
                            Text(
                                text = rememberFontToString(it.rangeInt()),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = if (index == filters.rangeIndex.intValue)  FontWeight.Medium else FontWeight.Normal
                                )
                            )
                        }
                    )
                }
            }
        Spacer(Modifier.height(5.dp))
            // Swiping is disabled, and each page's content is chosen by filters.rangeIndex rather
            // than by its own page number, so whichever page is composed shows the range of the
            // selected tab.
            HorizontalPager(
                state = pageState,
                userScrollEnabled = false,
            ) {
                // rangeIndex must stay within 0 until row.size, or this indexing throws
                // IndexOutOfBoundsException.
                val range = row[filters.rangeIndex.intValue].rangeInt()
                LazyVerticalGrid(
                    columns = StrokeGridCells,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 20.dp),
                )
                {
                    // Each stroke value is its own key, so the values in a range must be distinct;
                    // stable keys let animateItem animate cells that appear, disappear or move
                    // between recompositions.
                    itemsIndexed(range,
                        key = { _, item -> item }) { _, stroke ->
                        CardStroke(
                            state = filters.selectedStrokes,
                            stroke = stroke,
                            isSelected = rememberStrokeList.value?.contains(stroke) == true,
                            modifier = Modifier
                                .size(itemSize)
                                .animateItem()
                        )
                    }
                }
            }
    }
}


@Composable
fun StructureList(filters: ComposableContent) {
    val structureList = filters.selectedStructures.observeAsState()
       // ScreenLambda builds the list items from filters and the observed structure selection; it
       // receives the State object rather than its value, so the read happens inside the list
       // content.
       LazyColumn(
           modifier = Modifier
               .padding(top      = 5.dp),
           content = ScreenLambda(12, filters, structureList)
       )
}
