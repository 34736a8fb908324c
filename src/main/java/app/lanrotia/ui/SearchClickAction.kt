package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/**
 * Tap on the "search" label beside a works search field: searches [textState]'s text and leaves
 * the field ([fieldState] false) when the search ran. [kind] is the caller's action number.
 */
class SearchClickAction(
    private val viewModel: BaseLanrotiaViewModel,
    private val focusManager: FocusManager,
    private val textState: MutableState<String>,
    private val fieldState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.submitSearch(focusManager, textState.value, null)) fieldState.value = false
    }
}
