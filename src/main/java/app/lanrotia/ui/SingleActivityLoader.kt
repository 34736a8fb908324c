package app.lanrotia.ui

import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the caller's dispatcher; only loadContent moves to the main thread.
 */
fun singleActivityLoader(activity: SingleActivity): suspend CoroutineScope.() -> Unit = {
    // Reading the lazy argument map builds it before switching to the main thread.
    val arguments: HashMap<*, *> = activity.argumentMap
    withContext(Dispatchers.Main) {
        activity.loadContent()
    }
}
