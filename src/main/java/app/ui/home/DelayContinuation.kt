/*
 * Suspends the calling coroutine for 150 milliseconds without blocking its thread.
 */
package app.ui.home

import kotlinx.coroutines.delay

suspend fun DelayContinuation() {
    delay(150)
}
