package app.lanrotia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * One cell of a group's grid (item content of gridItems: cell width, index, item). The item is a
 * list of works (versions of one work); the cell shows the last one with the group count, and a tap
 * opens them (one directly, several through the chooser).
 */
class GridCellContent(
    private val viewModel: LanrotiaViewModel,
    private val kind: Int,
) : (Dp, Int, Any, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(width: Dp, index: Int, item: Any, composer: Composer, changed: Int) = composeWith(composer) {
        val works = (item as? List<LanrotiaWork>) ?: listOf(item as LanrotiaWork)
        if (works.isNotEmpty()) {
            BoxWithConstraints(
                Modifier
                    .width(width)
                    .height(width * 1.5f)
                    .clickable { viewModel.loadBookList(works) }
            ) {
                WorkItemContent(works, works.last(), viewModel).invoke(this)
            }
        }
    }
}
