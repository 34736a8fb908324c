@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.tool

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Coroutine-block form of hideSheetDelayed, as callers pass it to launch (the second argument is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HideSheetDelayed(sheetState: SheetState, unused: Any?): suspend CoroutineScope.() -> Unit =
    { hideSheetDelayed(sheetState) }
