package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import app.ui.components.workItem as workCell

/** One work cell of a works list (app.ui.components.workItem): the versions in [list]; a tap runs [onClick]. */
@Composable
fun workItem(list: List<*>, viewModel: BaseLanrotiaViewModel, onClick: () -> Unit) = workCell(list, viewModel, onClick)

/** Compiled form (explicit composer and changed mask), as HistoryItemContent calls it. */
@Suppress("UNUSED_PARAMETER")
@JvmName("workItemWithComposer")
fun workItem(list: List<*>, viewModel: BaseLanrotiaViewModel, onClick: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { workCell(list, viewModel, onClick) }
