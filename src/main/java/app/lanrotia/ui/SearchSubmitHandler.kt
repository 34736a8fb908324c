/*
 * Submits a search through BaseLanrotiaViewModel. Kind 0 searches the current field text and
 * returns true. Any other kind takes a chosen HistoryLog entry, sets the field from it and returns
 * Unit.
 */
package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.ui.lanrotia.LanrotiaMainViewModel
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import app.theme.LookupSource

class SearchSubmitHandler(
    private val textState: MutableState<String>,
    private val viewModel: LanrotiaMainViewModel,
    private val focusManager: FocusManager,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        // Every submission passes the same callback, which calls LookupSource.Option15.
        val q: () -> Unit = { LookupSource.Option15() }
        when (kind) {
            0 -> {
                BaseLanrotiaViewModel.submitSearch(viewModel, focusManager, textState.value, q)
                return true
            }
            else -> {
                val log = p1 as HistoryLog
                val s: String
                // A log whose extra is the string "false" clears the field and submits an empty
                // query. Otherwise the logged text is both shown in the field and searched.
                if (log.extra == "false") {
                    s = ""
                    textState.value = ""
                } else {
                    textState.value = log.text
                    s = log.text
                }
                BaseLanrotiaViewModel.submitSearch(viewModel, focusManager, s, q)
                return Unit
            }
        }
    }
}
