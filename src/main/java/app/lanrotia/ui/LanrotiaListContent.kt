package app.lanrotia.ui

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import app.calligraphy.Calligrapher
import app.lanrotia.lambdas.LanrotiaImageMatch
import app.ui.home.CalligrapherHeader
import app.view.compose.autoColumnGrid
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

/**
 * The groups of a works search ([results]: name → entries), each under a header with its count:
 * matching calligraphers and matching works as grids of cards [spacing] dp apart within the
 * [padding] dp side padding, matching images per work (a foldable header, then one row per image).
 * [cornerRadius] is the cards' corner radius in dp.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.lanrotiaListContent(
    results: Map<String, List<Any>>,
    cornerRadius: Float,
    spacing: Float,
    padding: Float,
    viewModel: LanrotiaMainViewModel,
    context: Context,
) {
    val metrics = Resources.getSystem().displayMetrics
    val width = (metrics.widthPixels / metrics.density - 2 * padding).dp
    results.forEach { (title, entries) ->
        item {
            Column {
                verticalSpacer(8.dp)
                CalligrapherHeader(title, entries.size)
                verticalSpacer(5.dp)
            }
        }
        val authors = entries.filterIsInstance<Calligrapher>()
        if (authors.isNotEmpty()) {
            val cell = AuthorItemContent(2, context)
            autoColumnGrid(authors, spacing.dp, width, 70.dp, singleItem = false) { size, index, author -> cell(size, index, author) }
        }
        val works = entries.filterIsInstance<List<*>>()
        if (works.isNotEmpty()) {
            autoColumnGrid(works, spacing.dp, width, 90.dp, rowSpacing = 10.dp, singleItem = false, content = LanrotiaItemLambda(viewModel, 2))
        }
        entries.filterIsInstance<LanrotiaImageMatch>().forEach { match ->
            item { lanrotiaHeaderView(match.work.chineseName(), match.images.size, match.collapse) }
            if (!match.collapse.value) {
                match.images.forEachIndexed { index, image ->
                    item { with(ImageMatchItem(index, match, image)) { Content() } }
                }
            }
        }
    }
}
