/*
 * Jumps the pager without animation to currentPage whenever that value changes, and once on first
 * composition.
 */
package app.lanrotia.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState

@Composable
fun ScrollToPageEffect(pagerState: PagerState, currentPage: MutableIntState) {
    LaunchedEffect(key1 = currentPage.intValue) {
        pagerState.scrollToPage(currentPage.intValue)
    }
}
