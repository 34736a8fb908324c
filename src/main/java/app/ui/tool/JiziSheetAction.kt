/*
 * A no-argument action that hides the bottom sheet through JiziActivity.hideSheet with the stored
 * scope, sheet state and activity. The opt-in covers the experimental SheetState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.tool

import androidx.compose.material3.SheetState
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda that hides the bottom sheet.
 * Every mode does the same thing.
 */
internal class JiziSheetAction(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val activity: JiziActivity,
) : () -> Unit {
    override fun invoke() {
        // Both branches make the same call, so mode has no effect.
        when (mode) {
            0 -> JiziActivity.hideSheet(scope, sheetState, activity)
            else -> JiziActivity.hideSheet(scope, sheetState, activity)
        }
    }
}
