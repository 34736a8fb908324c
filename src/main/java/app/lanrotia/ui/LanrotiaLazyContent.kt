/*
 * Adds the font-match section to a lazy list. It starts with a divider item. Then, for each entry
 * of viewModel.fontMatchedWorks, it adds a header item followed by an auto-column grid of that
 * entry's values, using the given paddings and viewport width. A closing divider item ends the
 * section.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import app.lanrotia.layout.autoColumnGrid
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

class LanrotiaLazyContent(
    private val viewModel: LanrotiaMainViewModel,
    private val startPadding: Float,
    private val viewportWidth: Float,
    private val endPadding: Float,
    private val context: Context
) {
    fun LazyListScope.Content() {
        item { DividerItem() }
        // The same map is cast twice: as Calligrapher lists for the grid and as String lists for
        // the header. Type erasure means neither cast checks the element types at runtime.
        @Suppress("UNCHECKED_CAST") (viewModel.fontMatchedWorks as Map<String, List<app.calligraphy.Calligrapher>>).entries.forEachIndexed { index, entry ->
            @Suppress("UNCHECKED_CAST") item(content = famousAuthorsItem(index, entry as Map.Entry<String, List<String>>))
            autoColumnGrid(
                items = entry.value,
                startPadding = startPadding,
                viewportWidth = viewportWidth,
                endPadding = endPadding,
                itemSpacing = 15.dp,
                content = AuthorItemContent(2, context)
            )
        }
        item { DividerItem() }
    }
}
