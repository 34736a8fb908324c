package app.ui.compose2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Listens for taps and consumes long presses without doing anything
suspend fun PointerInputScope.TapGestureCoroutine() {
    // Only onLongPress gets a handler, so plain taps run no callback here.
    detectTapGestures(onLongPress = NoOpOffsetLambda)
}
