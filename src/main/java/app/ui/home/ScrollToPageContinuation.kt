/*
 * Jumps the pager, without animation and at zero page offset, to the view model's current tab
 * index.
 */
package app.ui.home

import androidx.compose.foundation.pager.PagerState
import com.galterel.shufa.ui.home.HomeViewModel

internal class ScrollToPageContinuation(
	public val `$pagerState`: PagerState,
	public val viewModel: HomeViewModel,
) {
	public suspend fun run() {
		val index = viewModel.tabIndex.intValue
		`$pagerState`.scrollToPage(index, 0.0f)
	}
}
