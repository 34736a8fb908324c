@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.tool

import androidx.compose.material3.SheetState

// Hides the bottom sheet, suspending until it is hidden.
suspend fun hideSheetCoroutine(sheetState: SheetState) {
    // Throws CancellationException if the calling scope is cancelled before the hide finishes.
    sheetState.hide()
}
