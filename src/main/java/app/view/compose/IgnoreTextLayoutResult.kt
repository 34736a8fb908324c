/*
 * No-op callback for callers that need no text layout results.
 */
package app.view.compose

import androidx.compose.ui.text.TextLayoutResult

private val IgnoreTextLayoutResult: (TextLayoutResult) -> Unit = { _: TextLayoutResult -> }
