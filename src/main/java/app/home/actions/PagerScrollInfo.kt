/*
 * Reads a pager's layout on each call and returns either the current page's scroll fraction (kind
 * 0) or the total item count (any other kind).
 */
package app.home.actions

import com.google.accompanist.pager.PagerState

class PagerScrollInfo(val pagerState: PagerState, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val layoutInfo = pagerState.listState().layoutInfo
                val visibleItemsInfo = layoutInfo.visibleItemsInfo

                // Calculate the current fraction for the pager
                val page = visibleItemsInfo.findLast {
                    it.index == pagerState.currentPage
                }
                // The negated offset is divided by the page size plus spacing and clamped to
                // between -0.5 and 0.5: an offset of -150, a size of 500 and spacing of 100 give
                // 0.25. If the current page is not visible, the result is 0.
                val fraction = page?.let {
                    (-it.offset / (pagerState.itemSpacingPx() + it.size).toFloat()).coerceIn(minimumValue = -0.5f, maximumValue = 0.5f)
                } ?: 0f
                fraction

            }
            else -> {
                pagerState.listState().layoutInfo.totalItemsCount

            }
        }
    }
}
