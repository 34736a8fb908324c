/*
 * Completion callback, run with any Throwable, that clears a sheet's visibility flag once the
 * sheet is no longer visible: kind 0 clears showDialog, any other kind clears showAuthorFilter.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.tool

import androidx.compose.material3.SheetState
import com.galterel.shufa.ui.tool.JiziActivity

class SheetCloseCallback(
    private val kind: Int,
    private val sheetState: SheetState,
    private val activity: JiziActivity,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        when (kind) {
            0 -> if (!sheetState.isVisible) { activity.viewModel.showDialog.value = false }
            else -> if (!sheetState.isVisible) { activity.viewModel.showAuthorFilter.value = false }
        }
    }
}
