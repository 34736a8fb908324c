/*
 * Scrolls the given scroll state back to position zero.
 */
package app.lanrotia.ui

import androidx.compose.foundation.ScrollState

internal suspend fun ScrollToStart(scrollState: ScrollState) {
    scrollState.scrollTo(0)
}
