/*
 * Fills a lazy list with one section for each entry of the view model's authorWorksByGroup map,
 * then adds one closing footer item. Each section is a header item made of spacing,
 * CalligrapherHeader with the group's item count and a divider. A grid of that group's items
 * follows it, and LanrotiaItemLambda draws each item.
 */
package app.lanrotia.ui

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.resource.LightHorizontalDivider
import app.ui.home.CalligrapherHeader
import app.view.compose.autoColumnGrid
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

class LanrotiaMainLazyContent(private val viewModel: LanrotiaMainViewModel, private val cardWidth: Float) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The cast turns each key into a header title and each list into that section's grid
        // items.
        @Suppress("UNCHECKED_CAST") val currentFlatList = viewModel.authorWorksByGroup as Map<String, List<Any?>>
        // The grid spans the screen less the list's 10 dp side paddings.
        val metrics = Resources.getSystem().displayMetrics
        // Sections follow the map's iteration order.
        currentFlatList.forEach { (calligrapher, list) ->
            scope.item {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    verticalSpacer(8.dp)
                    CalligrapherHeader(calligrapher, list.size)
                    verticalSpacer(5.dp)
                    LightHorizontalDivider(0.dp)
                    verticalSpacer(5.dp)
                }
            }
            scope.autoColumnGrid(
                items = list,
                spacing = 15.dp,
                totalWidth = (metrics.widthPixels / metrics.density).dp - 20.dp,
                minItemWidth = 90.dp,
                rowSpacing = 10.dp,
                content = LanrotiaItemLambda(viewModel, 2)
            )
        }
        // This is added once after the loop, so the footer still appears when the map is empty.
        scope.item(content = DividerItem.footerItem)
    }

}
