/*
 * Fills a lazy list with a collection section and then one section per group of works. Each
 * section is a header call followed by a grid of work cards. Collected items are narrowed to works
 * of the selected font. Each group shows only a short preview, though its header call gets both
 * the full list and the preview. A footer item always ends the list.
 */
package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.CalligraphyScript
import app.calligraphy.WorkFilter
import app.resource.LocaleUtil
import app.view.compose.autoColumnGrid

// Lists the collected works first, then each group of works of the view model.
internal class CollectionLazyListBuilder(
    private val gridSpacing: Dp,
    private val viewModel: LanrotiaMainViewModel,
    private val collectionItems: androidx.compose.runtime.State<List<CollectionItem>?>,
    private val fontState: MutableState<CalligraphyScript?>,
    private val context: android.content.Context,
    private val expandedState: MutableState<MutableList<String>>
) : Function1<LazyListScope, Unit> {
    /** The form the pager page builds it in: spacing in dp, the page's font and order states. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        itemSpacing: Float,
        viewModel: LanrotiaMainViewModel,
        pagerState: Any?,
        selectedFont: MutableState<CalligraphyScript?>,
        context: android.content.Context,
        orderType: MutableState<SortOrder>,
    ) : this(itemSpacing.dp, viewModel, collectionItemsState, selectedFont, context, expandedCollectionSections)

    override fun invoke(listScope: LazyListScope) {
        val dataItems = collectionItems.value
        // A null item list yields no works, so the collection section is skipped while the groups
        // still render.
        val works = if (dataItems != null) {
            // Items whose image or work lookup gives null are dropped rather than failing the
            // whole list.
            dataItems.filter { item: CollectionItem -> item.type == WorkFilter.Lanrotia }
                .mapNotNull { item: CollectionItem -> item.toImage()?.let { CalligraphyTextUtils.getWorkOfImage(it) } }
        } else emptyList()
        val filterState = fontState

        val filtered = works.filter { candidate ->
            val font = filterState.value
            // With no font selected, every work passes; otherwise the work's font must be the same
            // instance (===), not just equal by value.
            font == null || candidate.font === font
        }
        val converted: MutableList<Any> = ArrayList(filtered.size)
        val n = filtered.size
        // Each work is wrapped in a one-element list, so the header and grid receive lists of
        // lists rather than bare works.
        for (j in 0..<n) converted.add(listOf(filtered.get(j)))
        // At most six entries are shown, and subList is a view over converted: 10 works give
        // entries 0 to 5.
        val items = converted.subList(0, kotlin.math.min(converted.size, 6))
        // The grid spans the screen less the list's 10 dp side paddings.
        val metrics = android.content.res.Resources.getSystem().displayMetrics
        // For example, 1080 px at density 3 gives 360 dp, so the grid gets 340 dp.
        val totalWidth = (metrics.widthPixels / metrics.density).dp - 20.dp


        if (converted.isNotEmpty()) {
            addAuthorItems(listScope, context, fontState, expandedState, "我的收藏", converted, items)
            listScope.autoColumnGrid(
                items,
                12.dp,
                totalWidth,
                90.dp,
                10.dp
            ) { itemWidth, index, work ->
                WorkCardRow(viewModel, 0)(itemWidth, index, work)
            }
        }


        val groups = this.viewModel.groupedWorks.value
        val groupIterator = groups.entries.iterator()

        while (groupIterator.hasNext()) {
            val entry = groupIterator.next()
            // Tablets preview up to 20 works per group and phones up to 6: a 15-work group shows
            // all 15 on a tablet and 6 on a phone.
            val preview =
                entry.value.subList(
                    0,
                    kotlin.math.min(
                        entry.value.size,
                        if (LocaleUtil.tabletFlag.value as Boolean) 20 else 6
                    )
                )
            addAuthorItems(listScope, context, fontState, expandedState, entry.key, entry.value, preview)
            listScope.autoColumnGrid(
                preview,
                12.dp,
                totalWidth,
                90.dp,
                10.dp
            ) { itemWidth, index, work ->
                WorkCardRow(viewModel, 1)(itemWidth, index, work)
            }
        }

        // Added after every section, even when there are no collected works and no groups.
        listScope.item(content = collectionListFooter)
    }

}
