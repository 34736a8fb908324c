package app.ui.home

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.GridMode
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel
import kotlinx.coroutines.CoroutineScope

/* The full-screen single viewer's pieces: the pager frame, one page, the grid menu and the panel toggle. */

/**
 * The viewer over [items] (the singles, [single] first shown): opens at once, closes with the back
 * arrow or a tap beside the image; [onSelect] gets the page a tap on an image picks.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SinglePreviewPager(viewModel: BaseDrawViewModel, items: List<*>, single: LanrotiaSingle, onSelect: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val open = remember { mutableStateOf(true) }
    val panel = remember { mutableStateOf(false) }
    // Closed by a tap beside the image: the page drops the single, so the next tap opens the viewer again.
    androidx.compose.runtime.LaunchedEffect(open.value) { if (!open.value && viewModel is com.galterel.shufa.ui.home.HomeViewModel) viewModel.previewSingle.value = null }
    AnimatedVisibility(visible = open.value) {
        with(SinglePreviewContent(items as List<Map<String, String>>, viewModel, scope, single, context, open, onSelect, panel)) { Content() }
    }
}

/** The viewer's frame (pager, top bar, draw panel) as SinglePreviewContent lays it out. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun BoxWithConstraintsScope.SinglePreviewBoxContent(
    pagerState: PagerState, items: List<*>, visibleCount: Int, singleAnalyzeMode: MutableState<*>, size: Int,
    onSelect: (Int) -> Unit, pageState: MutableState<Boolean>, visibilityState: MutableState<Boolean>,
    viewModel: BaseDrawViewModel, context: Context, background: Color, clickedPosition: MutableState<Boolean>,
) {
    PreviewPagerContent(
        pagerState, items as List<LanrotiaSingle>, visibleCount, singleAnalyzeMode as MutableState<Int>, size,
        onSelect as kotlin.jvm.functions.Function1<Int, Unit>,
        pageState, visibilityState, viewModel, context, background, clickedPosition
    )(this)
}

/**
 * Page [index] of the viewer: the single's image in the chosen grid ([selectedPage] holds the
 * GridMode); a tap on it picks the page, a tap beside it closes the viewer ([bookmarkedState]).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
internal fun PreviewPageContent(
    pages: List<LanrotiaSingle>, scope: BoxWithConstraintsScope, initialDrawableRes: Int, selectedPage: MutableState<*>,
    pageSize: Int, onPageChange: kotlin.jvm.functions.Function1<Int, Unit>, bookmarkedState: MutableState<Boolean>, menuOpenState: MutableState<Boolean>, index: Int,
) {
    LanrotiaResultCard.SinglePreviewItem(
        single = pages[index],
        offset = initialDrawableRes,
        typeState = selectedPage as MutableState<Any?>,
        index = index,
        total = pageSize,
        color = Color.Black.value.toLong(),
        onClickOutside = { bookmarkedState.value = false },
        onClickImage = { onPageChange.invoke(index) },
    )
}

/** The grid menu of the viewer: one row per grid mode; a tap makes it the mode the pages use. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
internal fun HistoryItemContent(scrollState: ScrollState, viewModel: BaseDrawViewModel, selectedPage: MutableState<*>, context: Context) {
    val mode = selectedPage as MutableState<Any?>
    Column(Modifier.verticalScroll(scrollState)) {
        GridMode.entries.forEach { grid ->
            Text(
                grid.chinese,
                Modifier.fillMaxWidth().clickable { mode.value = grid }.padding(horizontal = 15.dp, vertical = 8.dp),
                color = if (mode.value == grid) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp
            )
        }
    }
}

/** The list icon of the viewer: shows or hides the drawing panel under the top bar. */
@Suppress("UNUSED_PARAMETER")
internal fun openDocument(context: Context, menuOpenState: MutableState<Boolean>) {
    menuOpenState.value = !menuOpenState.value
}
