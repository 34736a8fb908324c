package viewtools

import android.view.View
import java.util.WeakHashMap

/** Clean-up actions registered against a view (a window's decor view), run and dropped by [clear]. */
class ViewTracker private constructor() {
    private val actions = ArrayList<() -> Unit>()

    fun add(action: () -> Unit) { synchronized(actions) { actions.add(action) } }

    fun clear() {
        val pending = synchronized(actions) { ArrayList(actions).also { actions.clear() } }
        pending.forEach { it() }
    }

    companion object {
        private val trackers = WeakHashMap<View, ViewTracker>()

        @JvmStatic
        fun of(view: View): ViewTracker = synchronized(trackers) { trackers.getOrPut(view) { ViewTracker() } }
    }
}
