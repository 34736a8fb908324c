package callbacks

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/**
 * The keyboard's search action of a works search field: searches the model's current text
 * (BaseLanrotiaViewModel.submitSearch) and leaves the field ([fieldState] false). [kind] is the
 * caller's action number.
 */
class SearchSubmitAction(
    private val viewModel: BaseLanrotiaViewModel,
    private val focusManager: FocusManager,
    private val fieldState: MutableState<Boolean>,
    private val kind: Int,
) : (KeyboardActionScope) -> Any? {
    override fun invoke(scope: KeyboardActionScope): Any? {
        val submitted = viewModel.submitSearch(focusManager, viewModel.searchText.value, null)
        if (submitted) fieldState.value = false
        return submitted
    }
}
