/*
 * Supplies the activity's view-model store when invoked, reading it anew on each call; every mode
 * returns the same store.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity, private val mode: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val inner = activity.viewModelStore
        return when (mode) { in 0..27 -> inner; else -> inner }
    }
}
