@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.lanrotia.ui

import androidx.compose.material3.SheetState
import com.galterel.shufa.model.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Completion handler of a sheet hide: clears the sheet flag only if the sheet really ended up
 * hidden (a hide interrupted by a drag leaves it shown), as animateSheet does. mode is kept for
 * the callers' form; every mode behaves the same.
 */
class SheetDismissHandler(
    private val sheetState: SheetState,
    private val viewModel: BaseViewModel,
    private val mode: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) {
            viewModel.showBottomSheet.value = false
        }
    }
}

/** Coroutine-block form of widget.FeedbackSubmitter: submits the feedback, then runs onFinished. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FeedbackSubmitter(viewModel: BaseViewModel, onFinished: () -> Unit, unused: Any?): suspend CoroutineScope.() -> Unit =
    { widget.FeedbackSubmitter(viewModel, onFinished).submit() }
