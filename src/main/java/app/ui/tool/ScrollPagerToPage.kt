/*
 * Suspend block that jumps the pager, without animation, to the page held in targetPage, read at
 * the moment it runs.
 */
package app.ui.tool

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class ScrollPagerToPage(
    private val pagerState: PagerState,
    private val targetPage: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(targetPage.intValue)
    }
}
