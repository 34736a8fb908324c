/*
 * Supplies the activity's default view-model creation extras on demand, reading them anew on each
 * call; every mode returns the same extras.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity, private val mode: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val inner = activity.defaultViewModelCreationExtras
        return when (mode) { in 0..27 -> inner; else -> inner }
    }
}
