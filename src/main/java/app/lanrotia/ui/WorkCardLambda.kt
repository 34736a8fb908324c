/*
 * Holds one work with its view model, position and total, and renders them through lanrotiaImage
 * when invoked, so the call can be passed around as a composable.
 */
package app.lanrotia.ui

import androidx.compose.runtime.Composable
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

internal class WorkCardLambda(
    private val work: LanrotiaWork,
    private val viewModel: BaseLanrotiaViewModel,
    private val index: Int,
    private val total: Int
) {
    @Composable
    operator fun invoke() {
        lanrotiaImage(this.work, this.viewModel, this.index, this.total)
    }
}
