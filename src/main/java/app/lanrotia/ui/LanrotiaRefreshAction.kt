package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import kotlinx.coroutines.launch

/**
 * A row of the quick-jump menu: closes the menu ([expandedState]) and scrolls the list to the
 * first item of the group [key] (ScrollToSectionEffect, with [selectedState] as its one-row flag).
 */
class LanrotiaRefreshAction(
    private val viewModel: LanrotiaViewModel,
    private val listState: LazyListState,
    private val key: Any,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
        viewModel.viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            ScrollToSectionEffect(listState, viewModel, key, selectedState as MutableState<Boolean?>)
        }
    }
}
