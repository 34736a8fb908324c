/*
 * Builds a full-screen preview pager over items on a near-black background, starting at page 0.
 * Two effects drive it. One starts once when the content enters composition. The other restarts
 * whenever the page or the analyze mode changes. The remaining state is handed to
 * SinglePreviewBoxContent for drawing.
 */
package app.ui.home

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel
import app.calligraphy.tools.LanrotiaSettings
import kotlinx.coroutines.CoroutineScope

class SinglePreviewContent(
    val items: List<Map<String, String>>,
    val viewModel: BaseDrawViewModel,
    val scope: CoroutineScope,
    val single: LanrotiaSingle,
    val context: Context,
    val pageState: MutableState<Boolean>,
    val onSelect: (Int) -> Unit,
    val visibilityState: MutableState<Boolean>
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val size = items.size
        // pageCount reads size captured from items at this composition.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { size })
        // The constant key means this coroutine is not restarted by recomposition, only by leaving
        // and re-entering composition.
        LaunchedEffect(true) {
            runBody(PagerLaunchCoroutine(scope, items, single, pagerState, null))
        }

        val singleAnalyzeMode = LanrotiaSettings.singleAnalyzeMode
        // Kept across recompositions and starts false; SinglePreviewBoxContent receives the same
        // instance.
        val clickedPosition: MutableState<Boolean> = remember { mutableStateOf(false) }
        // A page swipe or a mode change cancels the running coroutine and starts a new one with
        // the new values.
        LaunchedEffect(pagerState.currentPage, singleAnalyzeMode.value) {
            runBody(PopupDismissCoroutine(singleAnalyzeMode, items, pagerState, context, pageState, null))
        }

        // The same color is passed to SinglePreviewBoxContent as well as used for this box.
        val background = Color.Black.copy(alpha = 0.95f)
        val visibleCount: Int = viewModel.getVisibleCount()

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
        ) {
            SinglePreviewBoxContent(
                pagerState = pagerState, items = items, visibleCount = visibleCount,
                singleAnalyzeMode = singleAnalyzeMode, size = size, onSelect = onSelect, pageState = pageState,
                visibilityState = visibilityState, viewModel = viewModel, context = context,
                background = background, clickedPosition = clickedPosition
            )
        }
    }
}
