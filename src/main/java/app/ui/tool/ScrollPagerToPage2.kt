/*
 * Jumps the pager, without animation, to the page held in the given int state.
 */
package app.ui.tool

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

suspend fun ScrollPagerToPage2(pagerState: PagerState, state: MutableIntState) {
    pagerState.scrollToPage(state.intValue)
}
