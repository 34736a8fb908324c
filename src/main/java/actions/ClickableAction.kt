package actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.lanrotia.ui.SearchSubmitHandler
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel

/**
 * The top bar's "search" text as a click: submits the field's current text, as the search field's
 * own submit does (SearchSubmitHandler kind 0). kind is kept for the callers' form.
 */
class ClickableAction(
    private val textState: MutableState<String>,
    private val viewModel: LanrotiaMainViewModel,
    private val focusManager: FocusManager,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        SearchSubmitHandler(textState, viewModel, focusManager, 0).invoke(null)
    }
}
