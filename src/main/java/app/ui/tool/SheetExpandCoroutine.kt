@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.tool

import androidx.compose.material3.SheetState
import kotlinx.coroutines.delay

/**
 * Expands [sheetState] after a short delay.
 */
suspend fun SheetExpandCoroutine(sheetState: SheetState) {
    // Waits 100 ms before expanding. Cancelling the caller's scope during the wait skips the
    // expansion.
    delay(100)
    sheetState.expand()
}
