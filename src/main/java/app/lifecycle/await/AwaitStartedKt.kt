/*
 * Suspends the caller until the receiver lifecycle is at least STARTED, and returns at once if it
 * already is. Otherwise it registers an observer whose onStart resumes the coroutine. The finally
 * block removes that observer whether the wait ends by resumption or by cancellation.
 */
package app.lifecycle.await

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the lifecycle has reached at least STARTED.
suspend fun Lifecycle.awaitStarted() {
    if (!currentState.isAtLeast(Lifecycle.State.STARTED)) {
        // Holds the observer outside the suspend block so finally can reach it; it stays null if
        // the block never assigned it.
        val observerRef = Ref.ObjectRef<LifecycleObserver>()
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        continuation.resume(Unit)
                    }
                }
                observerRef.element = observer
                addObserver(observer)
            }
        } finally {
            val observer = observerRef.element
            if (null != observer) {
                removeObserver(observer)
            }
        }
    }
}
