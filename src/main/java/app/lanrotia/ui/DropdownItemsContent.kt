package app.lanrotia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/** The entries of the works page's quick-jump menu: one per group, a tap scrolls to it (FastDirectMenuContent). */
@Composable
fun ColumnScope.DropdownItemsContent(
    viewModel: LanrotiaViewModel,
    listState: LazyListState,
    expandedState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>,
) = FastDirectMenuContent(viewModel, listState, expandedState, selectedState)(this)
