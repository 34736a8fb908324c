/*
 * Acts as a four-argument function for a pager. For variant 0 it reads the page scope, index and
 * composer from its arguments, then draws the filter list for that page's component category from
 * the view model's filter state.
 */
package app.ui.home

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import com.galterel.shufa.ui.home.HomeViewModel
import widget.ComponentCategory

class PagerPageContent(val receiver: Any, val variant: Int) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (variant) {
            // Pager page: shows the filter list of the page's component category
            0 -> {
                val pagerScope = p1 as PagerScope
                // The page index selects by declaration order, so page 0 is the first entry of
                // ComponentCategory; an index past the last entry throws.
                val pageIndex = (p2 as Number).toInt()
                val composer = p3 as Composer
                val category = ComponentCategory.entries[pageIndex]
                val vm = receiver as HomeViewModel
                // Categories other than these three leave the page empty, and variants other than
                // 0 draw nothing.
                when (category) {
                    ComponentCategory.Stroke -> FilterViews.strokeList(
                        vm.filterState,
                        composer,
                        8
                    )

                    ComponentCategory.Structure -> FilterViews.structureList(
                        vm.filterState,
                        composer,
                        8
                    )

                    ComponentCategory.Radical -> FilterViews.radicalList(
                        vm.filterState,
                        composer,
                        8
                    )

                    else -> {}
                }
            }
        }
    }
}
