package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Shifts the current value by f without animating
suspend fun AnimatableSnapCoroutine(animatable: Animatable<Float, AnimationVector1D>, f: Float) {
    // Relative shift: a value of 10 with f = -4 snaps to 6.
    val size = animatable.value + f
    animatable.snapTo(size)
}
