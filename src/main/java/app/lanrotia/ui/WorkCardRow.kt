package app.lanrotia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/**
 * One work cell of the works tab's collection page (kind 0: my collection, 1: a group): the cover
 * and name of the last work of the item (a work or a list of its versions); a tap opens them.
 */
class WorkCardRow(
    private val viewModel: BaseLanrotiaViewModel,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(itemWidth: Dp, index: Int, item: Any?) {
        val works = when (item) {
            is LanrotiaWork -> listOf(item)
            is List<*> -> item as List<LanrotiaWork>
            else -> emptyList()
        }
        if (works.isEmpty()) return
        BoxWithConstraints(
            Modifier
                .width(itemWidth)
                .height(itemWidth * 1.5f)
                .clickable { viewModel.handleWorkSelection(works) }
        ) {
            WorkItemContent(works, works.last(), viewModel).invoke(this)
        }
    }
}
