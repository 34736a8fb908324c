/*
 * Holds a view model and a variant number and renders a list of works through workItem. Each call
 * passes workItem a WorkItemAction built from the same view model and items.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

internal class LanrotiaListItemContent {
    private val viewModel: LanrotiaMainViewModel
    private val variant: Int

    constructor(viewModel: LanrotiaMainViewModel, variant: Int) {
        this.viewModel = viewModel
        this.variant = variant
    }

    @Composable
    fun renderItem(item: List<LanrotiaWork>) {
        // Variants 0, 1 and 2 are passed through unchanged, and any other value falls to 3. For
        // example, a variant of 7 builds WorkItemAction with 3.
        when (this.variant) {
            0 -> workItem(item, this.viewModel, WorkItemAction(this.viewModel, item, 0))

            1 -> workItem(item, this.viewModel, WorkItemAction(this.viewModel, item, 1))

            2 -> workItem(item, this.viewModel, WorkItemAction(this.viewModel, item, 2))

            else -> workItem(item, this.viewModel, WorkItemAction(this.viewModel, item, 3))
        }
    }

    // The width and index arguments are not used.
    @Composable
    operator fun invoke(itemWidth: Dp, index: Int, item: List<LanrotiaWork>) {
        this.renderItem(item)
    }
}
