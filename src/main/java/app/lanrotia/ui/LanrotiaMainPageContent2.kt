/*
 * Lays out the main page as a dialog host followed by a full-size surface box. The box shows
 * either a horizontal pager of pages or a fading search-result view, with a second fading overlay
 * above both. showContent chooses between the pager and the search results, and showDialog
 * controls the overlay. The view model, offsets and context are passed down to the pager pages and
 * the search content.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.view.compose.AppDialog
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

@Composable
fun LanrotiaMainPageContent2(
    viewModel: LanrotiaMainViewModel,
    pagerState: PagerState,
    showContent: MutableState<Boolean>,
    minOffset: Float,
    maxOffset: Float,
    context: Context,
    offset: Float,
    scrollOffset: State<Float>,
    currentPage: MutableIntState,
    interactionSource: MutableInteractionSource,
    showDialog: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // Placed outside the Box, so the top padding below does not apply to it.
    AppDialog(viewModel.messageHost)
    // Only the top inset from paddingValues is used; the bottom and side insets are ignored here.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.surface)
        .padding(top = paddingValues.calculateTopPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        // While search results are visible, the pager leaves composition entirely instead of
        // fading out. Its page position lives in the passed-in pagerState.
        if (!showContent.value) {
            HorizontalPager(pagerState, Modifier.fillMaxSize()) { p ->
                LanrotiaMainPagerPage(
                    viewModel,
                    minOffset,
                    maxOffset,
                    context,
                    offset,
                    scrollOffset,
                    currentPage,
                    interactionSource
                )(this, p)
            }
        }
        AnimatedVisibility(
            visible = showContent.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            LanrotiaSearchResultContent(
                viewModel, showContent, minOffset, offset, maxOffset, context
            )(this)
        }
        AnimatedVisibility(
            visible = showDialog.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // This overlay is drawn last in the Box, so it stacks above both the pager and the
            // search results.
            ScreenLambda(viewModel, 0).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
