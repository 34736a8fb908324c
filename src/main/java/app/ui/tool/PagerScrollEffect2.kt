/*
 * Suspends until the pager jumps, without animation, to the page held in pageState.
 */
package app.ui.tool

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

suspend fun PagerScrollEffect2(
    pagerState: PagerState,
    pageState: MutableIntState
) {
    pagerState.scrollToPage(pageState.intValue)
}
