package app.action

import androidx.compose.runtime.MutableState
import com.galterel.shufa.model.BaseViewModel

/**
 * A click that flips a flag state of a page (kind 4: the play/auto-browse switch of the works
 * page's top bar); [viewModel] is the page the flag belongs to.
 */
class ModelStateAction(
    private val kind: Int,
    private val viewModel: BaseViewModel,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
