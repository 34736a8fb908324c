/*
 * Sheet callback whose behavior is set by an integer mode fixed at construction. Modes 0 to 2 pass
 * the sheet, view model and scope to animateSheet. Mode 3, the secondary constructor's default,
 * checks the search text and submits feedback. Every other mode hides the sheet and then runs a
 * dismiss handler.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.lanrotia.ui

import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.model.BaseViewModel
import widget.FeedbackSubmitter
import widget.ConfirmDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.locale.LocaleText
import app.ui.tool.HideSheetDelayed

class SheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val viewModel: BaseViewModel,
    private val mode: Int
) : Function0<Unit> {
    constructor(sheetState: SheetState, viewModel: BaseViewModel, scope: CoroutineScope) :
        this(scope, sheetState, viewModel, 3)

    private fun execute() {
        val viewModel = viewModel
        val sheetState = sheetState
        val scope = scope
        when (mode) {
            0, 1, 2 -> {
                animateSheet(sheetState, viewModel, scope)
            }
            // Validates the correction text and submits it
            3 -> {
                // Whitespace-only text counts as empty, so a message is shown and nothing is
                // submitted.
                if (viewModel.searchText.value.trim().isEmpty()) {
                    viewModel.messageHost.show(
                        LocaleText.choose("勘误文本不能为空！", "勘誤文本不能為空！")
                    )
                } else {
                    // Submission runs on the IO dispatcher in the view model's own scope, not the
                    // sheet's scope, and receives a mode 2 SheetAction built from the same
                    // objects.
                    viewModel.viewModelScope.launch(
                        kotlinx.coroutines.Dispatchers.IO,
                        block = FeedbackSubmitter(viewModel, SheetAction(scope, sheetState, viewModel, 2), null)
                    )
                }
            }
            4 -> {
                // invokeOnCompletion fires whether the hide job finishes, fails or is cancelled,
                // so the dismiss handler runs in each case.
                scope.launch(block = HideSheetDelayed(sheetState, null))
                    .invokeOnCompletion(SheetDismissHandler(sheetState, viewModel, 1))
            }
            else -> {
                scope.launch(block = HideSheetDelayed(sheetState, null))
                    .invokeOnCompletion(SheetDismissHandler(sheetState, viewModel, 1))
            }
        }
    }

    override fun invoke() {
        execute()
    }
}
