/*
 * Suspends until the given bottom sheet state has finished hiding whenever it is invoked.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.tool

import androidx.compose.material3.SheetState

class HideSheetEffect(private val sheetState: SheetState) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
