package app.ui.compose2

import androidx.compose.ui.geometry.Offset

/**
 * Single shared instance, so each use passes the same object instead of a new lambda.
 */
object NoOpOffsetLambda : (Offset) -> Unit {
    // Match signature used by detectTapGestures(onLongPress = ...)
    override fun invoke(p1: Offset) {
    }
}
