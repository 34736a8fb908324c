package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/**
 * The cell content of a famous-works grid (kind 2 of the works cells): a work, or the versions of
 * one, drawn as WorkCardRow draws its cells.
 */
fun LanrotiaItemLambda(viewModel: BaseLanrotiaViewModel, kind: Int): @Composable (Dp, Int, Any?) -> Unit {
    val cell = WorkCardRow(viewModel, kind)
    return { width, index, item -> cell(width, index, item) }
}
