/*
 * When invoked, jumps the pager straight to the page held in the shared int state, with no
 * animation, suspending until it lands.
 */
package app.ui.tool

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

class PagerScrollEffect(private val pagerState: PagerState, private val pageIndex: MutableIntState) {
    suspend operator fun invoke() {
        val index = pageIndex.intValue
        pagerState.scrollToPage(index)
        return
    }
}
