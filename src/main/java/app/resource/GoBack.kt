package app.resource

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.ui.home.HomeViewModel

/**
 * The back arrow of the full-screen single viewer: on the home page it closes the viewer (the
 * page shows its results again); elsewhere it runs the page's close handler.
 */
@Suppress("UNUSED_PARAMETER")
fun goBack(pages: List<*>, pagerState: PagerState, viewModel: BaseDrawViewModel, context: Context) {
    if (viewModel is HomeViewModel) viewModel.previewSingle.value = null else viewModel.clickHandler.invoke()
}
