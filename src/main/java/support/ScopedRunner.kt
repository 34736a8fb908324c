package support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs coroutine blocks in one scope (a view model's), so they end with it. */
class ScopedRunner(val scope: CoroutineScope) {
    fun run(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
