/*
 * Suspends until the given sheet state finishes hiding, so callers must run it from a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.lanrotia.ui

import androidx.compose.material3.SheetState

suspend fun HideSheetEffect(sheetState: SheetState) {
    sheetState.hide()
}
